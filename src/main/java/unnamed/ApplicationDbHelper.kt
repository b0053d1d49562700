package unnamed

import android.content.Context
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * SQLCipher-backed helper kept as a single process-wide instance.
 */
class ApplicationDbHelper private constructor(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {

        /**
         * Raising this needs a matching branch in onUpgrade and, for new tables, a create call in
         * onCreate.
         */
        private const val DATABASE_VERSION = 10
        private const val DATABASE_NAME = "pvlead_lm.db"

        private var instance: ApplicationDbHelper? = null

        /**
         * Synchronized so concurrent first calls build only one helper. The application context
         * keeps the helper from holding an activity.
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
     * Fresh installs get every table at the current schema here, and onUpgrade is not called for
     * them.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(TableVersionTableSchema.createTableSql)
        db.execSQL(LoginTableSchema.createTableSql)
        db.execSQL(AccountRequestTableSchema.createTableSql)
        db.execSQL(EmployeeTableSchema.createTableSql)
        db.execSQL(UserDataTableSchema.createTableSql)
        db.execSQL(ReasonToLostTableSchema.createTableSql)
        db.execSQL(SourceOfContactTableSchema.createTableSql)
        db.execSQL(SubBrandTableSchema.createTableSql)
        db.execSQL(PplImagesTableContract.createTableSql)
        db.execSQL(LobTableSchema.createTableSql)
        db.execSQL(VehicleMakePplTableSchema.createTableSql)
        db.execSQL(CategoryTypeTableContract.createTableSql)
        db.execSQL(OccupationTableSchema.createTableSql)
        db.execSQL(LostToBrandTableSchema.createTableSql)
        db.execSQL(BrandTableSchema.createTableSql)
        db.execSQL(AccountTypeTableSchema.createTableSql)
        db.execSQL(AdditionalCompetitionTableSchema.createTableSql)
        db.execSQL(AdditionalBrandTableSchema.createTableSql)
        db.execSQL(AddressTableSchema.createTableSql)
        db.execSQL(NotificationTableSchema.createTableSql)
        db.execSQL(MpinTableSchema.createTableSql)
        db.execSQL(FinancierTableSchema.createTableSql)
        db.execSQL(RegStatusTableSchema.createTableSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Exactly one branch runs, chosen by oldVersion. Branches 2 to 4 include the later steps
        // up to the notification table, while 5 to 9 each apply a single change.
        if(newVersion > oldVersion){
            // versions 2 to 4 also need the notification table
            when(oldVersion){
                2 -> {
                    // The first and second lob columns are added here before upgradeLobTable adds
                    // the third.
                    upgradeUserAndAddressTables(db)
                    upgradeLobTable(db)
                    createNotificationTable(db)
                }
                3 -> {
                    upgradeLobTable(db)
                    createNotificationTable(db)
                }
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

    private fun upgradeUserAndAddressTables(database: SQLiteDatabase) {
        with(UserDataTableSchema){
            // SQLite requires a non-null default when adding a NOT NULL column. Existing rows
            // receive the empty string.
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $addedColumn TEXT NOT NULL DEFAULT ''")
            AppLogger.log("UserDataTable updated")
        }
        with(AddressTableSchema){
            database.execSQL(createTableSql)
            AppLogger.log("AddressDataTable created")
        }
        with(LobTableSchema){
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $firstLobColumn TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $secondLobColumn TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LobTable updated")
        }
    }

    private fun upgradeLobTable(database: SQLiteDatabase) {
        with(LobTableSchema){
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $thirdLobColumn TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LobTable updated")
        }
    }


    private fun createNotificationTable(database: SQLiteDatabase) {
        with(NotificationTableSchema){
            database.execSQL(createTableSql)
            AppLogger.log("NotificationTable created")
        }
    }

    private fun upgradeSourceOfContactTable(database: SQLiteDatabase){
        with(SourceOfContactTableSchema){
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $firstColumn TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $secondColumn TEXT NOT NULL DEFAULT ''")
            AppLogger.log("SourceOfContactTable updated")
        }
    }

    private fun upgradeLoginTable(database: SQLiteDatabase){
        with(LoginTableSchema){
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $pinColumn TEXT NOT NULL DEFAULT ''")
            AppLogger.log("LoginTable updated")
        }
    }

    private fun createMpinTable(database: SQLiteDatabase){
        with(MpinTableSchema){
            database.execSQL(createTableSql)
            AppLogger.log("MpinTable created")
        }
    }

    private fun createFinancierTable(database: SQLiteDatabase){
        with(FinancierTableSchema){
            database.execSQL(createTableSql)
            AppLogger.log("FinancierTable created")
        }
    }
    private fun createRegStatusTable(database: SQLiteDatabase){
        with(RegStatusTableSchema){
            database.execSQL(createTableSql)
            AppLogger.log("RegStatusTable table added")
        }

    }
}
