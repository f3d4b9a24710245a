/*
 * Base for stored records whose identity is the long id alone: equals needs the same runtime class
 * and the same id, and hashCode folds the id's two 32-bit halves together.
 */
package com.evvator.workouttimerlib.model;

public abstract class BaseEntity
{
	public final long id;

	// Returns a copy of this entity carrying the given id
	public abstract Object copyWithId(long id);
	
	protected BaseEntity(long id)
	{
		super();
		this.id = id;
	}
	
	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		// Example: id 5 gives 31 + 5 = 36.
		result = prime * result + (int) (this.id ^ (this.id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseEntity other = (BaseEntity) obj;
		if (this.id != other.id)
			return false;
		return true;
	}
}
