package com.evvator.workouttimerlib.model;

/**
 * A named workout; equality comes from the id in BaseEntity.
 */
public final class Workout extends BaseEntity
{
	public final String name;
	public final String description;
	
	// WARNING - copy constructor typically must be updated whenever a change is made to constructor
	@Override
	public final Object copyWithId(long id)
	{
		// Keeps name and description and takes the new id, as used after an insert.
		return new Workout(id, this.name, this.description);
	}

	public Workout(long id, String name, String description)
	{
		super(id);
		
		this.name = name;
		this.description = description;
	}

	@Override
	public final String toString()
	{
		return this.name;
	}
}
