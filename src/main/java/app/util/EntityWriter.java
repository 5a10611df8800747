/*
 * Base for Room shared statements that write entities. Subclasses supply the SQL and bind one
 * entity's values. The handle methods acquire the shared statement, bind and run it for each
 * entity, and add up the rows affected. The statement is released in finally, so it is returned
 * even when binding or execution throws.
 */
package app.util;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityWriter<T> extends SharedSQLiteStatement {

	public EntityWriter(RoomDatabase database) {
		super(database);
	}

	public abstract void bind(SupportSQLiteStatement statement, T entity);

	@Override
	public abstract String createQuery();

	/**
	 * Returns the number of rows that one execution changed.
	 */
	public final int handle(T entity) {
		SupportSQLiteStatement statement = acquire();
		try {
			bind(statement, entity);
			return statement.executeUpdateDelete();
		} finally {
			release(statement);
		}
	}

	public final int handleMultiple(Iterable<? extends T> entities) {
		SupportSQLiteStatement statement = acquire();
		try {
			int count = 0;
			// The same statement is bound again for each entity, and an empty input returns 0.
			for (T entity : entities) {
				bind(statement, entity);
				count += statement.executeUpdateDelete();
			}
			return count;
		} finally {
			release(statement);
		}
	}

	public final int handleMultiple(T[] entities) {
		SupportSQLiteStatement statement = acquire();
		try {
			int length = entities.length;
			int count = 0;
			for (int index = 0; index < length; index++) {
				bind(statement, entities[index]);
				count += statement.executeUpdateDelete();
			}
			return count;
		} finally {
			release(statement);
		}
	}
}
