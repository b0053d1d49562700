/*
 * Defines the SQLite table that holds the logged-in employee's details. String constants name the
 * table and each column, createTableSql assembles the CREATE TABLE statement from those constants,
 * and static getters return the same strings. Changing a column constant therefore changes the
 * created schema and what every getter returns together.
 */
package unnamed;

/**
 * The logged-in employee's data from the login answer (saveEmployeeData, getEmployeeData).
 */
public final class UserTableSchema {
    /**
     * These are compile-time constants, so Java code compiled against them copies the literal
     * values rather than reading the field at run time.
     */
    public static final String tableName = "UserTable";
    /**
     * The autoincrement primary key. Unlike every other column, it has no getter; callers reach it
     * only through the public field.
     */
    public static final String idColumn = "_id";
    /**
     * Apart from _id, this is the only INTEGER column; every other column is created as TEXT.
     */
    public static final String versionColumn = "_version_";
    public static final String areaColumn = "area";
    public static final String dealerCodeColumn = "dealer_code";
    public static final String divisionIdColumn = "division_id";
    public static final String dsmNameColumn = "dsm_name";
    public static final String empRowIdColumn = "emp_row_id";
    public static final String lobColumn = "lob";
    /**
     * Several column names carry an "_s" suffix that the matching constant names leave off, so the
     * SQL name must be taken from the constant and not rebuilt from the Java name.
     */
    public static final String lobNameColumn = "lob_name_s";
    public static final String lobRowIdColumn = "lob_row_id_s";
    public static final String lobXBuUnitColumn = "lob_x_bu_unit_s";
    public static final String lobXServiceTaxFlgColumn = "lob_x_service_tax_flg_s";
    public static final String organizationIdColumn = "organization_id";
    public static final String organizationNameColumn = "organization_name";
    public static final String positionIdColumn = "position_id";
    public static final String positionNameColumn = "position_name";
    public static final String postnPrEmpCellPhNumColumn = "postn_pr_emp_cell_ph_num_s";
    public static final String postnTypeCdColumn = "postn_type_cd";
    public static final String primaryEmpColumn = "primary_emp";
    public static final String primaryPostnIdColumn = "primary_postnid";
    public static final String regionColumn = "region";
    public static final String userLoginColumn = "user_login_s";
    public static final String userStateColumn = "user_state";
    public static final String xDivisionCityColumn = "x_division_city";
    /**
     * is_first_login is stored as TEXT, not INTEGER, so readers get back whatever string was
     * written rather than a numeric flag.
     */
    public static final String isFirstLoginColumn = "is_first_login";
    /**
     * Columns appear in the same order as the constants above. The statement begins "CREATE TABLE
     * UserTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, _version_ INTEGER, area TEXT, …"
     * and ends "is_first_login TEXT)". There is no IF NOT EXISTS clause, so in SQLite running it
     * while UserTable already exists raises an error.
     */
    public static final String createTableSql = "CREATE TABLE " + tableName + "("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            + ", " + versionColumn + " INTEGER"
            + ", " + areaColumn + " TEXT"
            + ", " + dealerCodeColumn + " TEXT"
            + ", " + divisionIdColumn + " TEXT"
            + ", " + dsmNameColumn + " TEXT"
            + ", " + empRowIdColumn + " TEXT"
            + ", " + lobColumn + " TEXT"
            + ", " + lobNameColumn + " TEXT"
            + ", " + lobRowIdColumn + " TEXT"
            + ", " + lobXBuUnitColumn + " TEXT"
            + ", " + lobXServiceTaxFlgColumn + " TEXT"
            + ", " + organizationIdColumn + " TEXT"
            + ", " + organizationNameColumn + " TEXT"
            + ", " + positionIdColumn + " TEXT"
            + ", " + positionNameColumn + " TEXT"
            + ", " + postnPrEmpCellPhNumColumn + " TEXT"
            + ", " + postnTypeCdColumn + " TEXT"
            + ", " + primaryEmpColumn + " TEXT"
            + ", " + primaryPostnIdColumn + " TEXT"
            + ", " + regionColumn + " TEXT"
            + ", " + userLoginColumn + " TEXT"
            + ", " + userStateColumn + " TEXT"
            + ", " + xDivisionCityColumn + " TEXT"
            + ", " + isFirstLoginColumn + " TEXT" + ")";

    /**
     * All getters return the matching public constant unchanged. They give callers a method-based
     * way to reach the same names.
     */
    public static String getTableName() {
        return tableName;
    }

    public static String getCreateTableSql() {
        return createTableSql;
    }

    public static String getVersionColumn() {
        return versionColumn;
    }

    public static String getAreaColumn() {
        return areaColumn;
    }

    public static String getDealerCodeColumn() {
        return dealerCodeColumn;
    }

    public static String getDivisionIdColumn() {
        return divisionIdColumn;
    }

    public static String getDsmNameColumn() {
        return dsmNameColumn;
    }

    public static String getEmpRowIdColumn() {
        return empRowIdColumn;
    }

    public static String getLobColumn() {
        return lobColumn;
    }

    public static String getLobNameColumn() {
        return lobNameColumn;
    }

    public static String getLobRowIdColumn() {
        return lobRowIdColumn;
    }

    public static String getLobXBuUnitColumn() {
        return lobXBuUnitColumn;
    }

    public static String getLobXServiceTaxFlgColumn() {
        return lobXServiceTaxFlgColumn;
    }

    public static String getOrganizationIdColumn() {
        return organizationIdColumn;
    }

    public static String getOrganizationNameColumn() {
        return organizationNameColumn;
    }

    public static String getPositionIdColumn() {
        return positionIdColumn;
    }

    public static String getPositionNameColumn() {
        return positionNameColumn;
    }

    public static String getPostnPrEmpCellPhNumColumn() {
        return postnPrEmpCellPhNumColumn;
    }

    public static String getPostnTypeCdColumn() {
        return postnTypeCdColumn;
    }

    public static String getPrimaryEmpColumn() {
        return primaryEmpColumn;
    }

    public static String getPrimaryPostnIdColumn() {
        return primaryPostnIdColumn;
    }

    public static String getRegionColumn() {
        return regionColumn;
    }

    public static String getUserLoginColumn() {
        return userLoginColumn;
    }

    public static String getUserStateColumn() {
        return userStateColumn;
    }

    public static String getXDivisionCityColumn() {
        return xDivisionCityColumn;
    }

    public static String getIsFirstLoginColumn() {
        return isFirstLoginColumn;
    }
}
