/*
 * Holds the table and column names of the images table as constants, with static getters, and the
 * CREATE TABLE statement built from those same names.
 */
package unnamed;

public final class PplImagesTableContract {
   /**
    * Every member is static, so this instance carries no state of its own.
    */
   public static final PplImagesTableContract instance = new PplImagesTableContract();
   public static final String TABLE_NAME = "PPLImagesTable";
   public static final String COLUMN_ID = "_id";
   public static final String COLUMN_PPL_ID = "PPL_ID_s";
   public static final String COLUMN_ROW_ID = "ROW_ID";
   public static final String COLUMN_PPL = "ppl";
   public static final String COLUMN_URL = "url";
   /**
    * The statement uses string literals that match the constants. It gives _id as an
    * autoincrementing integer primary key, followed by ROW_ID, ppl, PPL_ID_s and url as TEXT in
    * that order, for example "CREATE TABLE PPLImagesTable(_id INTEGER PRIMARY KEY AUTOINCREMENT
    * NOT NULL, ROW_ID TEXT, ...)".
    */
   public static final String CREATE_TABLE_SQL = "CREATE TABLE " + "PPLImagesTable" + '(' + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "ROW_ID" + " TEXT, " + "ppl" + " TEXT, " + "PPL_ID_s" + " TEXT, " + "url" + " TEXT)";

   /**
    * COLUMN_ID is the only column constant without a getter.
    */
   public static String getCreateTableSql() {
      return CREATE_TABLE_SQL;
   }

   public static String getColumnPpl() {
      return COLUMN_PPL;
   }

   public static String getColumnPplId() {
      return COLUMN_PPL_ID;
   }

   public static String getColumnRowId() {
      return COLUMN_ROW_ID;
   }

   public static String getTableName() {
      return TABLE_NAME;
   }

   public static String getColumnUrl() {
      return COLUMN_URL;
   }
}
