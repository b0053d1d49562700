/*
 * Holds the table name, column names and creation SQL for a table that stores JSON text per row
 * id.
 */
package unnamed;

public final class FinancierTableSchema {
   public static final FinancierTableSchema INSTANCE = new FinancierTableSchema();

   public static final String tableName = "financier";

   public static final String jsonColumn = "JSON";

   public static final String rowIdColumn = "ROW_ID";

   /**
    * Builds CREATE TABLE financier(JSON TEXT, ROW_ID TEXT UNIQUE). Because of UNIQUE, a second row
    * with the same ROW_ID hits a constraint conflict, which SQLite resolves by the insert's
    * conflict policy.
    */
   public static final String createTableSql =
           ((((("CREATE TABLE " + tableName) + '(') +
                   jsonColumn) + " TEXT, ") +
                   rowIdColumn) + " TEXT UNIQUE) ";

   public static String getCreateTableSql() {
      return createTableSql;
   }

   public static String getJsonColumn() {
      return jsonColumn;
   }

   public static String getRowIdColumn() {
      return rowIdColumn;
   }

   public static String getTableName() {
      return tableName;
   }
}
