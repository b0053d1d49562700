/*
 * Defines the SQLite table that holds contact requests: its name, each column name as a constant,
 * and the CREATE TABLE statement built from those constants. The static getters return the same
 * constants, so code may use either the fields or the getters and get identical strings. Every
 * column is TEXT except the _id key and the deleted flag, and only those two and user_login are
 * NOT NULL.
 */
package unnamed;

/**
 * Contacts created offline and waiting to be sent (getContactRequests, deleteContactData).
 */
public final class ContactTableSchema {
    public static final String tableName = "ContactRequestTable";
    /**
     * SQLite assigns this key on insert and, with AUTOINCREMENT, never hands out an id that was
     * used before, even after its row is deleted.
     */
    public static final String idColumn = "_id";
    /**
     * row_id and contact_id are plain nullable TEXT with no UNIQUE constraint, so several rows may
     * share a value or leave it null.
     */
    public static final String contactRowIdColumn = "row_id";
    public static final String contactIdColumn = "contact_id";
    public static final String firstNameColumn = "first_name";
    public static final String lastNameColumn = "last_name";
    public static final String salutationColumn = "salutation";
    public static final String genderColumn = "gender";
    public static final String emailColumn = "email";
    public static final String contactTypeColumn = "contact_type";
    public static final String sourceColumn = "source";
    public static final String typeColumn = "type";
    public static final String dobColumn = "dob";
    public static final String remarksColumn = "remarks";
    public static final String addressLine1Column = "address_line_1";
    public static final String addressLine2Column = "address_line_2";
    public static final String addressNoteColumn = "address_note";
    public static final String addressTypeColumn = "address_type";
    /**
     * postal_code and zip are separate columns, and the table does not tie one to the other.
     */
    public static final String postalCodeColumn = "postal_code";
    /**
     * state, state_name and state_code are three independent columns, as are country and
     * country_code.
     */
    public static final String stateColumn = "state";
    public static final String stateNameColumn = "state_name";
    public static final String stateCodeColumn = "state_code";
    public static final String countryColumn = "country";
    public static final String countryCodeColumn = "country_code";
    public static final String cityColumn = "city";
    public static final String landmarkColumn = "landmark";
    public static final String zipColumn = "zip";
    /**
     * Stored as an INTEGER flag with DEFAULT 0, so a row inserted without it reads as not deleted,
     * and the column cannot be null.
     */
    public static final String deletedFlagColumn = "deleted";
    /**
     * NOT NULL with a default, so an insert that leaves user_login out still succeeds rather than
     * failing the constraint.
     */
    public static final String userLoginColumn = "user_login";
    /**
     * IF NOT EXISTS turns this into a no-op on a database that already has the table, so a column
     * added here does not reach an existing table. Once concatenated it reads CREATE TABLE IF NOT
     * EXISTS ContactRequestTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, row_id TEXT,
     * contact_id TEXT, ..., user_login TEXT NOT NULL DEFAULT '').
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + contactRowIdColumn + " TEXT"
            + ", " + contactIdColumn + " TEXT"
            + ", " + firstNameColumn + " TEXT"
            + ", " + lastNameColumn + " TEXT"
            + ", " + salutationColumn + " TEXT"
            + ", " + genderColumn + " TEXT"
            + ", " + emailColumn + " TEXT"
            + ", " + contactTypeColumn + " TEXT"
            + ", " + sourceColumn + " TEXT"
            + ", " + typeColumn + " TEXT"
            + ", " + dobColumn + " TEXT"
            + ", " + remarksColumn + " TEXT"
            + ", " + addressLine1Column + " TEXT"
            + ", " + addressLine2Column + " TEXT"
            + ", " + addressNoteColumn + " TEXT"
            + ", " + addressTypeColumn + " TEXT"
            + ", " + postalCodeColumn + " TEXT"
            + ", " + stateColumn + " TEXT"
            + ", " + stateNameColumn + " TEXT"
            + ", " + stateCodeColumn + " TEXT"
            + ", " + countryColumn + " TEXT"
            + ", " + countryCodeColumn + " TEXT"
            + ", " + cityColumn + " TEXT"
            + ", " + landmarkColumn + " TEXT"
            + ", " + zipColumn + " TEXT"
            + ", " + deletedFlagColumn + " INTEGER NOT NULL DEFAULT 0"
            + ", " + userLoginColumn + " TEXT NOT NULL DEFAULT ''" + ")";

    /**
     * Each getter returns its constant unchanged, and every column has a getter except idColumn.
     */
    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getContactRowIdColumn() {
        return contactRowIdColumn;
    }

    public static String getContactIdColumn() {
        return contactIdColumn;
    }

    public static String getFirstNameColumn() {
        return firstNameColumn;
    }

    public static String getLastNameColumn() {
        return lastNameColumn;
    }

    public static String getSalutationColumn() {
        return salutationColumn;
    }

    public static String getGenderColumn() {
        return genderColumn;
    }

    public static String getEmailColumn() {
        return emailColumn;
    }

    public static String getContactTypeColumn() {
        return contactTypeColumn;
    }

    public static String getSourceColumn() {
        return sourceColumn;
    }

    public static String getTypeColumn() {
        return typeColumn;
    }

    public static String getDobColumn() {
        return dobColumn;
    }

    public static String getRemarksColumn() {
        return remarksColumn;
    }

    public static String getAddressLine1Column() {
        return addressLine1Column;
    }

    public static String getAddressLine2Column() {
        return addressLine2Column;
    }

    public static String getAddressNoteColumn() {
        return addressNoteColumn;
    }

    public static String getAddressTypeColumn() {
        return addressTypeColumn;
    }

    public static String getPostalCodeColumn() {
        return postalCodeColumn;
    }

    public static String getStateColumn() {
        return stateColumn;
    }

    public static String getStateNameColumn() {
        return stateNameColumn;
    }

    public static String getStateCodeColumn() {
        return stateCodeColumn;
    }

    public static String getCountryColumn() {
        return countryColumn;
    }

    public static String getCountryCodeColumn() {
        return countryCodeColumn;
    }

    public static String getCityColumn() {
        return cityColumn;
    }

    public static String getLandmarkColumn() {
        return landmarkColumn;
    }

    public static String getZipColumn() {
        return zipColumn;
    }

    public static String getDeletedFlagColumn() {
        return deletedFlagColumn;
    }

    public static String getUserLoginColumn() {
        return userLoginColumn;
    }
}
