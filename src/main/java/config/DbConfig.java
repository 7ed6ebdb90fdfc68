/*
 * A single static, non-final field naming the puzzle database file, so it can be reassigned at run
 * time.
 */
package config;

/**
 * Name of the puzzle database file that CrosswordDatabaseHelper opens (the copy of
 * assets/tamil.db that AssetDbHelper makes).
 */
public final class DbConfig {
    public static String databaseName = "tamil.db";
}
