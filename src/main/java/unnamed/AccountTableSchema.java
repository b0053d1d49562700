/*
 * Names the SQLite table that holds account requests kept on the device, plus its columns, and
 * builds the statement that creates it from those same constants. Renaming a constant therefore
 * changes the schema and any query built from these names together. The static getters return the
 * constants unchanged; idColumn is the only one without a getter.
 */
package unnamed;

/**
 * Accounts created offline and waiting to be sent (getAccountRequests, deleteAccount).
 */
public final class AccountTableSchema {
    public static final String tableName = "AccountRequestTable";
    public static final String idColumn = "_id";
    /**
     * All columns from account_id through phone are plain TEXT with no constraint, so a missing
     * value is stored as NULL and Cursor.getString returns null for it.
     */
    public static final String accountIdColumn = "account_id";
    public static final String accountTypeColumn = "type";
    public static final String accountNameColumn = "name";
    public static final String accountCategoryColumn = "category";
    public static final String leadClassificationColumn = "lead_classification";
    public static final String addressLine1Column = "address_line_1";
    public static final String addressLine2Column = "address_line_2";
    public static final String stateNameColumn = "state_name";
    public static final String stateCodeColumn = "state_code";
    public static final String postalCodeColumn = "postal_code";
    public static final String countryColumn = "country";
    public static final String addressNoteColumn = "address_note";
    public static final String landmarkColumn = "landmark";
    public static final String cityColumn = "city";
    public static final String districtColumn = "district";
    public static final String primaryContactIdColumn = "primary_contact_id";
    /**
     * The mobile number is stored in a column named phone, so SQL text must use that name, not
     * mobile.
     */
    public static final String mobileColumn = "phone";
    /**
     * The column is INTEGER NOT NULL with default 0, so a row inserted without a value for it
     * reads 0.
     */
    public static final String deletedFlagColumn = "deleted";
    /**
     * The column is NOT NULL with a default, so an insert that leaves user_login out still
     * succeeds, while an explicit null fails the constraint.
     */
    public static final String userLoginColumn = "user_login";
    /**
     * The concatenation yields one statement, beginning CREATE TABLE IF NOT EXISTS
     * AccountRequestTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, account_id TEXT, type
     * TEXT, and ending with the user_login column. IF NOT EXISTS makes a rerun do nothing on an
     * existing table, so a column added here never reaches a table that was already created.
     * AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + accountIdColumn + " TEXT"
            + ", " + accountTypeColumn + " TEXT"
            + ", " + accountNameColumn + " TEXT"
            + ", " + accountCategoryColumn + " TEXT"
            + ", " + leadClassificationColumn + " TEXT"
            + ", " + addressLine1Column + " TEXT"
            + ", " + addressLine2Column + " TEXT"
            + ", " + stateNameColumn + " TEXT"
            + ", " + stateCodeColumn + " TEXT"
            + ", " + postalCodeColumn + " TEXT"
            + ", " + countryColumn + " TEXT"
            + ", " + addressNoteColumn + " TEXT"
            + ", " + landmarkColumn + " TEXT"
            + ", " + cityColumn + " TEXT"
            + ", " + districtColumn + " TEXT"
            + ", " + primaryContactIdColumn + " TEXT"
            + ", " + mobileColumn + " TEXT"
            + ", " + deletedFlagColumn + " INTEGER NOT NULL DEFAULT 0"
            + ", " + userLoginColumn + " TEXT NOT NULL DEFAULT ''" + ")";

    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getAccountIdColumn() {
        return accountIdColumn;
    }

    public static String getAccountTypeColumn() {
        return accountTypeColumn;
    }

    public static String getAccountNameColumn() {
        return accountNameColumn;
    }

    public static String getAccountCategoryColumn() {
        return accountCategoryColumn;
    }

    public static String getLeadClassificationColumn() {
        return leadClassificationColumn;
    }

    public static String getAddressLine1Column() {
        return addressLine1Column;
    }

    public static String getAddressLine2Column() {
        return addressLine2Column;
    }

    public static String getStateNameColumn() {
        return stateNameColumn;
    }

    public static String getStateCodeColumn() {
        return stateCodeColumn;
    }

    public static String getPostalCodeColumn() {
        return postalCodeColumn;
    }

    public static String getCountryColumn() {
        return countryColumn;
    }

    public static String getAddressNoteColumn() {
        return addressNoteColumn;
    }

    public static String getLandmarkColumn() {
        return landmarkColumn;
    }

    public static String getCityColumn() {
        return cityColumn;
    }

    public static String getDistrictColumn() {
        return districtColumn;
    }

    public static String getPrimaryContactIdColumn() {
        return primaryContactIdColumn;
    }

    public static String getMobileColumn() {
        return mobileColumn;
    }

    public static String getDeletedFlagColumn() {
        return deletedFlagColumn;
    }

    public static String getUserLoginColumn() {
        return userLoginColumn;
    }
}
