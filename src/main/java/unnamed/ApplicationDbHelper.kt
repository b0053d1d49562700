/*
 * Opens the app's encrypted SQLCipher database through one shared helper and keeps its schema in
 * step with DATABASE_VERSION. A fresh install runs onCreate, which builds every table at the
 * current schema. An existing database at a lower version goes through onUpgrade, which walks the
 * version numbers one by one and hands each to a private step that adds columns or creates a
 * table, then logs the change through AppLogger. A new table must be added both to onCreate and as
 * a new upgrade step, or one of the two install paths ends up without it.
 */
package unnamed

import android.content.Context
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

class ApplicationDbHelper private constructor(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {

        /**
         * Raising this value is what makes existing installs run onUpgrade; each raise needs a
         * branch for the old value in onUpgrade's when, e.g. going to 11 needs a branch for 10.
         */
        private const val DATABASE_VERSION = 10
        private const val DATABASE_NAME = "pvlead_lm.db"

        /**
         * The single lazily created helper shared by all callers; only getInstance sets it.
         */
        private var instance: ApplicationDbHelper? = null

        /**
         * Synchronized on the companion so two threads cannot both see null and build two helpers;
         * the first caller's application context is kept, and later context arguments are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): ApplicationDbHelper {
            if (ApplicationDbHelper.instance == null) {
                ApplicationDbHelper.instance = ApplicationDbHelper(context.applicationContext)
            }
            return ApplicationDbHelper.instance as ApplicationDbHelper
        }
    }

    /**
     * Runs only when the database file does not exist yet and builds the full current schema in
     * one go, so none of the upgrade steps run for new installs.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(TableVersionsTableContract.createTableSql)
        db.execSQL(LoginTableSchema.CREATE_TABLE_SQL)
        db.execSQL(AccountTableSchema.createTableSql)
        db.execSQL(UserTableSchema.createTableSql)
        db.execSQL(TaskTableSchema.createTableSql)
        db.execSQL(ReasonToLostTableContract.createTableSql)
        db.execSQL(SourceOfContactTableContract.createTableSql)
        db.execSQL(SubBrandTableContract.createTableSql)
        db.execSQL(PplImagesTableContract.CREATE_TABLE_SQL)
        db.execSQL(LobAndPplTableSchema.createTableSql)
        db.execSQL(VehicleMakePplTableContract.createTableSql)
        db.execSQL(CategoryTypeTableContract.CREATE_TABLE_SQL)
        db.execSQL(OccupationTypeTableContract.createTableSql)
        db.execSQL(LostToBrandTableSchema.createTableSql)
        db.execSQL(BrandTableContract.createTableSql)
        db.execSQL(AccountTypeTableContract.createTableSql)
        db.execSQL(AdditionalCompetitionTableContract.createTableSql)
        db.execSQL(AdditionalBrandTableContract.createTableSql)
        db.execSQL(AddressTableSchema.createTableSql)
        db.execSQL(NotificationTableSchema.createTableSql)
        db.execSQL(MpinTableSchema.CREATE_TABLE_SQL)
        db.execSQL(FinancierTableSchema.createTableSql)
        db.execSQL(RegStatusTableSchema.CREATE_TABLE_SQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every step from oldVersion up to newVersion runs in order, each applying a single change.
        if(newVersion > oldVersion){
            // versions 2 to 4 also need the notification table
            for (version in oldVersion until newVersion) {
                // Each loop value is the version being left: upgrading from 7 to 10 gives 7, 8 and
                // 9, so the Mpin, Financier and RegStatus tables are created in that order; values
                // with no branch, such as 1, do nothing.
                when(version){
                    2 -> {
                        upgradeUserAndAddressTables(db)
                    }
                    3 ->
                        upgradeLobTable(db)
                    4 ->
                        createNotificationTable(db)
                    5 ->
                        upgradeSourceOfContactTable(db)
                    6 ->
                        upgradeLoginTable(db)
                    7 -> createMpinTable(db)
                    8 -> createFinancierTable(db)
                    9->createRegStatusTable(db)
                }
            }
        }
    }

    private fun upgradeUserAndAddressTables(database: SQLiteDatabase) {
        run {
            // SQLite only accepts adding a NOT NULL column when a default is given, so existing
            // rows get an empty string here and in every other added column below.
            database.execSQL("ALTER TABLE ${TaskTableSchema.getTableName()} ADD COLUMN ${TaskTableSchema.getAddedColumn()} TEXT NOT NULL DEFAULT ''")
            AppLogger.log("UserDataTable updated")
        }
        run {
            // Creates the address table as part of the step that leaves version 2.
            database.execSQL(AddressTableSchema.getCreateTableSql())
            AppLogger.log("AddressDataTable created")
        }
        run {
            database.execSQL("ALTER TABLE ${LobAndPplTableSchema.getTableName()} ADD COLUMN ${LobAndPplTableSchema.getFirstLobColumn()} TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE ${LobAndPplTableSchema.getTableName()} ADD COLUMN ${LobAndPplTableSchema.getSecondLobColumn()} TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LobTable updated")
        }
    }

    private fun upgradeLobTable(database: SQLiteDatabase) {
        run {
            database.execSQL("ALTER TABLE ${LobAndPplTableSchema.getTableName()} ADD COLUMN ${LobAndPplTableSchema.getThirdLobColumn()} TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LobTable updated")
        }
    }


    private fun createNotificationTable(database: SQLiteDatabase) {
        run {
            database.execSQL(NotificationTableSchema.getCreateTableSql())
            AppLogger.log("NotificationTable created")
        }
    }

    private fun upgradeSourceOfContactTable(database: SQLiteDatabase){
        run {
            database.execSQL("ALTER TABLE ${SourceOfContactTableContract.getTableName()} ADD COLUMN ${SourceOfContactTableContract.getFirstColumn()} TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE ${SourceOfContactTableContract.getTableName()} ADD COLUMN ${SourceOfContactTableContract.getSecondColumn()} TEXT NOT NULL DEFAULT ''")
            AppLogger.log("SourceOfContactTable updated")
        }
    }

    private fun upgradeLoginTable(database: SQLiteDatabase){
        run {
            database.execSQL("ALTER TABLE ${LoginTableSchema.getTableName()} ADD COLUMN ${LoginTableSchema.getPinColumn()} TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LoginTable updated")
        }
    }

    private fun createMpinTable(database: SQLiteDatabase){
        run {
            database.execSQL(MpinTableSchema.getCreateTableSql())
            AppLogger.log("MpinTable created")
        }
    }

    private fun createFinancierTable(database: SQLiteDatabase){
        run {
            database.execSQL(FinancierTableSchema.getCreateTableSql())
            AppLogger.log("FinancierTable created")
        }
    }
    /**
     * Last step, run when leaving version 9, which brings existing databases to version 10.
     */
    private fun createRegStatusTable(database: SQLiteDatabase){
        run {
            database.execSQL(RegStatusTableSchema.getCreateTableSql())
            AppLogger.log("RegStatusTable table added")
        }

    }
}
