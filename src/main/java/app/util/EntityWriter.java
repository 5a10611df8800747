package app.util;

import app.sqlite.SqlStatement;

/**
 * Writes entities through one shared statement: subclasses supply the SQL and bind each entity's
 * values.
 */
public abstract class EntityWriter<T> extends SharedStatement {

	public EntityWriter(Database database) {
		super(database);
	}

	public abstract void bind(SqlStatement statement, T entity);

	@Override
	public abstract String createQuery();

	public final int handle(T entity) {
		SqlStatement statement = acquire();
		try {
			bind(statement, entity);
			return statement.executeUpdate();
		} finally {
			// Released in finally so the shared statement is returned even when binding or the
			// update throws.
			release(statement);
		}
	}

	/**
	 * Reuses one statement for all entities and sums the affected rows; an empty input returns 0.
	 */
	public final int handleMultiple(Iterable<? extends T> entities) {
		SqlStatement statement = acquire();
		try {
			int count = 0;
			for (T entity : entities) {
				bind(statement, entity);
				count += statement.executeUpdate();
			}
			return count;
		} finally {
			release(statement);
		}
	}

	public final int handleMultiple(T[] entities) {
		SqlStatement statement = acquire();
		try {
			int length = entities.length;
			int count = 0;
			for (int index = 0; index < length; index++) {
				bind(statement, entities[index]);
				count += statement.executeUpdate();
			}
			return count;
		} finally {
			release(statement);
		}
	}
}
