/*
 * Shared SQLite access for one table of BaseEntity rows. Subclasses supply the column mapping
 * through toValues and fromCursor, and may number sort positions within a scope by overriding
 * nextSortOrder and sameScope. Each public call opens a database from the helper and, on its
 * normal path, closes it when done; lists come back in sortorder.
 */
package com.evvator.workouttimerlib.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evvator.workouttimerlib.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseTable
{
	protected final DatabaseHelper helper;
	protected final String tableName;
	/**
	 * Column order is the index order that fromCursor reads by; both subclasses put _id at index
	 * 0.
	 */
	protected String[] columns;
	
	public DatabaseTable(DatabaseHelper helper, String tableName, String... columns)
	{
		this.helper = helper;
		this.tableName = tableName;
		this.columns = columns;
	}
	
	/**
	 * Rows are inserted first, then each item is copied with the id at the same index, so the
	 * result keeps the input order; at least one item is needed because insertRows reads items[0].
	 */
	public final List<? extends BaseEntity> insertAll(BaseEntity... items)
	{
		long[] ids = insertRows(items);
		List<BaseEntity> entities = new ArrayList<BaseEntity>(ids.length);
		
		for (int i = 0; i < ids.length; i++)
		{
			entities.add((BaseEntity) items[i].copyWithId(ids[i]));
		}
		
		return entities;
	}
	
	public final BaseEntity update(BaseEntity entity)
	{
		ContentValues values = toValues(entity);

		SQLiteDatabase db = helper.getWritableDatabase();
		// Only the columns from toValues are written, so the row's sortorder is unchanged; when no
		// row has this id nothing changes, and the entity is still returned.
		db.update(this.tableName, values, "_id=" + entity.id, null);
		db.close();
		
		return entity;
	}
	
	public final BaseEntity getById(long id)
	{
		SQLiteDatabase db = helper.getReadableDatabase();
		
		Cursor cursor = db.query(this.tableName, this.columns, "_id=" + id, null, null, null, null); 
		
		if (cursor.getCount() == 0)
		{
			cursor.close();
			db.close();
			// A missing id throws only after the cursor and the database are closed.
			throw new RuntimeException("No get result with id=" + id);
		}

		cursor.moveToFirst();
		
		BaseEntity entity = fromCursor(cursor);
		
		cursor.close();
		db.close();
		
		return entity;
	}
	
	public final boolean deleteById(long id)
	{
		// Rows after the deleted one in its scope move up a place, so positions keep running 0..n-1.
		SQLiteDatabase db = helper.getWritableDatabase();
		// Runs before the delete because the subquery finds the deleted row's position through
		// that row, which is still present. Example: with positions 0..3, deleting position 1
		// turns 2 and 3 into 1 and 2.
		db.execSQL("UPDATE " + this.tableName + " SET sortorder=sortorder-1 WHERE EXISTS (SELECT * FROM "
				+ this.tableName + " AS d WHERE d._id=? AND d.sortorder<" + this.tableName + ".sortorder"
				+ sameScope() + ")", new Object[] { id });
		db.close();
		return deleteWhere("_id=" + id);
	}

	/** The condition that puts row d in the same scope as the table's row; none by default. */
	protected String sameScope()
	{
		return "";
	}
	
	public final boolean deleteWhere(String where)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		int numDeleted = db.delete(this.tableName, where, null);
		db.close();
		
		return numDeleted > 0;
	}
	
	public final List<? extends BaseEntity> getAll()
	{
		return query(null);
	}
	
	public final List<? extends BaseEntity> query(String selection)
	{
		List<BaseEntity> entities = new ArrayList<BaseEntity>();

		SQLiteDatabase database = helper.getReadableDatabase();
		Cursor cursor = database.query(this.tableName, this.columns, selection, null, null, null,
				"sortorder ASC");
		
		// On an empty result the cursor is already after the last row, so an empty list is
		// returned.
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast())
		{
			entities.add(fromCursor(cursor));
			
			cursor.moveToNext();
		}
		
		cursor.close();
		database.close();
		
		return entities;
	}

    public final int count(String selection)
    {
        SQLiteDatabase database = helper.getReadableDatabase();
        // A null selection counts the whole table; COUNT(*) always yields one row, so reading
        // index 0 is valid.
        String query = "SELECT COUNT(*) FROM " + this.tableName + (selection != null ? " WHERE " + selection : "");
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);

        cursor.close();
        database.close();

        return count;
    }
	
	public final void move(long id, int fromIndex, int toIndex)
	{
		moveInScope(id, fromIndex, toIndex, null);
	}
	
	/**
	 * Sortorder runs 0..n-1 within the scope: inserts append and deleteById closes the gap. Rows
	 * between the two positions shift one step, then the moved row gets toIndex. Example: 1 to 4
	 * decrements rows 2..4; 4 to 1 increments rows 1..3.
	 */
	public final void moveInScope(long id,int fromIndex, int toIndex, String scope)
	{
		String sortStart;
		String sortEnd;
		String update;
		
		if (fromIndex < toIndex)
		{
			sortStart = Integer.toString(fromIndex + 1);
			sortEnd = Integer.toString(toIndex);
			update = "-1";
		}
		else
		{
			// Equal indexes land here with the empty range toIndex..toIndex-1, so only the moved
			// row is written.
			sortStart = Integer.toString(toIndex);
			sortEnd = Integer.toString(fromIndex - 1);
			update = "+1";
		}
		
		String where = "sortorder>=" + sortStart + " AND " +
				"sortorder<=" + sortEnd;
		
		// A null scope shifts rows across the whole table.
		if (scope != null)
		{
			where += " AND " + scope;
		}
		
		String sql = "UPDATE " + this.tableName + " SET sortorder=" +
				"sortorder" + update + " WHERE " + where;

		// Neither range includes fromIndex, so the moved row is not shifted before it is given
		// toIndex.
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(sql);
		ContentValues values = new ContentValues();
		values.put("sortorder", toIndex);
		db.update(this.tableName, values, "_id=" + id, null);
		db.close();
	}

	private long[] insertRows(BaseEntity... items)
	{
		long[] ids = new long[items.length];

		// The whole batch is numbered in the first item's scope. Example: when 3 rows exist,
		// inserting 2 gives them sortorder 3 and 4.
		int toSort = nextSortOrder(items[0]);

		SQLiteDatabase db = helper.getWritableDatabase();
		
		try
		{
			db.beginTransaction();
			
			for (int i = 0; i < ids.length; i++)
			{
				ContentValues values = toValues(items[i]);
				int sort = toSort + i;
				values.put("sortorder", sort);
				long id = db.insert(this.tableName, null, values);
				
				// insert returns -1 on failure; throwing skips setTransactionSuccessful, so
				// endTransaction rolls back the whole batch.
				if (id < 0)
				{
					throw new SQLException("Failed to insert row into " + this.tableName);
				}
				
				ids[i] = id;
			}
			
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
			db.close();
		}
		
		return ids;
	}

	/**
	 * By default, positions count across the whole table.
	 */
	protected int nextSortOrder(BaseEntity entity)
    {
        return count(null);
    }
	
	protected abstract ContentValues toValues(BaseEntity entity);
	protected abstract BaseEntity fromCursor(Cursor cursor);
}
