/*
 * Defines the SQLite table that stores LOB and PPL entries. It holds one public constant per
 * column name, the CREATE TABLE statement built from them, and static getters that return the same
 * strings. Callers build queries from the getters or constants, so these names and the statement
 * must stay in step. The first-, second- and third-LOB getters have no columns of their own and
 * return the names of the last three columns.
 */
package unnamed;

/**
 * LOB and PPL entries made offline and waiting to be sent (getLobAndPplData, deleteLobAndPplData). The upgrades from versions 2 and 3 add the last three columns (firstLobColumn, secondLobColumn, thirdLobColumn).
 */
public final class LobAndPplTableSchema {
    /**
     * All names are compile-time constants, so Java code that reads these fields directly gets the
     * value inlined and must be recompiled when a name changes.
     */
    public static final String tableName = "LobTable";
    /**
     * _id is an AUTOINCREMENT integer key, so SQLite never reuses the id of a deleted row.
     */
    public static final String idColumn = "_id";
    public static final String primaryIdColumn = "primary_id";
    public static final String contactIdColumn = "contact_id";
    public static final String plNameColumn = "pl_name";
    public static final String pplNameColumn = "ppl_name";
    public static final String lobNameColumn = "lob_name";
    public static final String sourceOfContactColumn = "source_of_contact";
    public static final String leadClassificationColumn = "lead_classification";
    public static final String vcNumberColumn = "vc_number";
    public static final String purchasedDateColumn = "purchased_date";
    public static final String accountIdColumn = "account_id";
    public static final String accNameColumn = "acc_name";
    public static final String mobileNoColumn = "mobile_no";
    public static final String addressColumn = "address";
    public static final String firstNameColumn = "first_name";
    public static final String accAddressColumn = "acc_address";
    public static final String accMobileColumn = "acc_mobile";
    public static final String lobPositionColumn = "lob_position";
    public static final String pplPositionColumn = "ppl_position";
    /**
     * The deleted flag is an integer defaulting to 0, so an insert that omits it stores 0.
     */
    public static final String deletedFlagColumn = "deleted";
    /**
     * These four text columns are NOT NULL with a default, so an insert that omits one still meets
     * the constraint, while an explicit null is rejected. SQLite only lets ALTER TABLE ADD COLUMN
     * add a NOT NULL column when it has a non-null default, which these have.
     */
    public static final String userLoginColumn = "user_login";
    public static final String latitudeColumn = "latitude";
    public static final String longitudeColumn = "longitude";
    public static final String tmParkingAvailabilityColumn = "tm_parking_availability";
    /**
     * IF NOT EXISTS makes the statement a no-op on a device that already has the table, so it
     * never adds a column to an older table; a table created here has every column. Built result:
     * CREATE TABLE IF NOT EXISTS LobTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
     * primary_id TEXT, ... tm_parking_availability TEXT NOT NULL DEFAULT '').
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + primaryIdColumn + " TEXT"
            + ", " + contactIdColumn + " TEXT"
            + ", " + plNameColumn + " TEXT"
            + ", " + pplNameColumn + " TEXT"
            + ", " + lobNameColumn + " TEXT"
            + ", " + sourceOfContactColumn + " TEXT"
            + ", " + leadClassificationColumn + " TEXT"
            + ", " + vcNumberColumn + " TEXT"
            + ", " + purchasedDateColumn + " TEXT"
            + ", " + accountIdColumn + " TEXT"
            + ", " + accNameColumn + " TEXT"
            + ", " + mobileNoColumn + " TEXT"
            + ", " + addressColumn + " TEXT"
            + ", " + firstNameColumn + " TEXT"
            + ", " + accAddressColumn + " TEXT"
            + ", " + accMobileColumn + " TEXT"
            + ", " + lobPositionColumn + " INTEGER"
            + ", " + pplPositionColumn + " INTEGER"
            + ", " + deletedFlagColumn + " INTEGER NOT NULL DEFAULT 0"
            + ", " + userLoginColumn + " TEXT NOT NULL DEFAULT ''"
            + ", " + latitudeColumn + " TEXT NOT NULL DEFAULT ''"
            + ", " + longitudeColumn + " TEXT NOT NULL DEFAULT ''"
            + ", " + tmParkingAvailabilityColumn + " TEXT NOT NULL DEFAULT ''" + ")";

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getPrimaryIdColumn() {
        return primaryIdColumn;
    }

    public static String getContactIdColumn() {
        return contactIdColumn;
    }

    public static String getPlNameColumn() {
        return plNameColumn;
    }

    public static String getPplNameColumn() {
        return pplNameColumn;
    }

    public static String getLobNameColumn() {
        return lobNameColumn;
    }

    public static String getSourceOfContactColumn() {
        return sourceOfContactColumn;
    }

    public static String getLeadClassificationColumn() {
        return leadClassificationColumn;
    }

    public static String getVcNumberColumn() {
        return vcNumberColumn;
    }

    public static String getPurchasedDateColumn() {
        return purchasedDateColumn;
    }

    public static String getAccountIdColumn() {
        return accountIdColumn;
    }

    public static String getAccNameColumn() {
        return accNameColumn;
    }

    public static String getMobileNoColumn() {
        return mobileNoColumn;
    }

    public static String getAddressColumn() {
        return addressColumn;
    }

    public static String getFirstNameColumn() {
        return firstNameColumn;
    }

    public static String getAccAddressColumn() {
        return accAddressColumn;
    }

    public static String getAccMobileColumn() {
        return accMobileColumn;
    }

    public static String getLobPositionColumn() {
        return lobPositionColumn;
    }

    public static String getPplPositionColumn() {
        return pplPositionColumn;
    }

    public static String getDeletedFlagColumn() {
        return deletedFlagColumn;
    }

    public static String getUserLoginColumn() {
        return userLoginColumn;
    }

    public static String getLatitudeColumn() {
        return latitudeColumn;
    }

    public static String getLongitudeColumn() {
        return longitudeColumn;
    }

    public static String getTmParkingAvailabilityColumn() {
        return tmParkingAvailabilityColumn;
    }

    /**
     * Returns the latitude column's name, not a column of its own; the second and third getters
     * below likewise return longitude and tm_parking_availability.
     */
    public static String getFirstLobColumn() {
        return latitudeColumn;
    }

    public static String getSecondLobColumn() {
        return longitudeColumn;
    }

    public static String getThirdLobColumn() {
        return tmParkingAvailabilityColumn;
    }
}
