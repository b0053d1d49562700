/*
 * Keeps the app's local data in one database reached through a single shared ApplicationDbHelper:
 * login tokens and PIN, the signed-in employee's record, registration status, locally kept
 * accounts, contacts and LOB/PPL entries, tasks, and many master lookup lists with their table
 * versions. Callers first create the singleton with getOrCreate(context), then reach it through
 * getInstance or getDatabase. Reads open a cursor, map rows into API model objects and close the
 * cursor in a finally block; most of them drop exceptions and return an empty or default result.
 * Master lists are written in one transaction per response, and the account, contact, LOB/PPL and
 * task-id reads filter by the login id that getEmployeeData returns.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log

import com.google.gson.Gson
import com.peldera.pvleadmanagement.data.api.account_type.AccountTypeResponse
import com.peldera.pvleadmanagement.data.api.accountmodel.AccountAddress
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest
import com.peldera.pvleadmanagement.data.api.accountmodel.PrimaryContact
import com.peldera.pvleadmanagement.data.api.accountmodel.State
import com.peldera.pvleadmanagement.data.api.additnalBrand.AdditnalBrandResponse
import com.peldera.pvleadmanagement.data.api.additnlCompetition.AdditnlaCompetitionResponse
import com.peldera.pvleadmanagement.data.api.addressdata.Address
import com.peldera.pvleadmanagement.data.api.appdata.TableData
import com.peldera.pvleadmanagement.data.api.appdata.TaskEntry
import com.peldera.pvleadmanagement.data.api.appdata.TokenData
import com.peldera.pvleadmanagement.data.api.brand.BrandResponse
import com.peldera.pvleadmanagement.data.api.category_type.CategoryType
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex
import com.peldera.pvleadmanagement.data.api.cust_type.CustomerTypeResponse
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.data.Mpindata
import com.peldera.pvleadmanagement.data.api.lead_classification.LeadClassificationResponse
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse
import com.peldera.pvleadmanagement.data.api.master.Table
import com.peldera.pvleadmanagement.data.api.occupation_type.OccupationType
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse
import com.peldera.pvleadmanagement.data.api.reason_to_lost.ReasonToLostResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse
import com.peldera.pvleadmanagement.data.api.vehicleMakePPL.VehicleMakePPLResponse

import java.util.ArrayList

import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Holds no state of its own beyond the helper; each method asks the helper for a database and runs
 * its query or write at once. With a private constructor, the companion's getOrCreate is the only
 * way to obtain an instance.
 */
class AppDatabase private constructor(context: Context?) {
    /**
     * Built once per AppDatabase from the context given to getOrCreate; the !! would turn a null
     * context into a NullPointerException at construction, though getOrCreate's non-null parameter
     * already rules that out.
     */
    val helper : ApplicationDbHelper = ApplicationDbHelper.getInstance(context!!)

    /**
     * Reads every row of the user table and returns the last one visited as a Data object, or null
     * when the table is empty. Each row overwrites data in turn, so with rows A then B the result
     * is B. Any exception is dropped: if it happens while building row 2, row 1's values are
     * returned; if it happens on row 1, null is returned.
     */
    fun getEmployeeData(): Data? {
        val db = helper.readableDatabase
        var cursor: Cursor? = null
        var data: Data? = null
        try {
            cursor = db.rawQuery(
                "select * from " + UserTableSchema.getTableName(), null)
            if (cursor.moveToFirst()) {
                do {
                    // Data's constructor arguments are positional, so this order must follow
                    // Data's parameters, not the put order in saveEmployeeData; the version column
                    // is read with getLong and every other column with getString.
                    data= Data(
                        cursor.getLong(cursor.getColumnIndex(UserTableSchema.getVersionColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getAreaColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getDealerCodeColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getDivisionIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getDsmNameColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getEmpRowIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getLobColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getLobNameColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getLobRowIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getLobXBuUnitColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getLobXServiceTaxFlgColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getOrganizationIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getOrganizationNameColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPositionIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPositionNameColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPostnPrEmpCellPhNumColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPostnTypeCdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPrimaryEmpColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getPrimaryPostnIdColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getRegionColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getUserLoginColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getUserStateColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getXDivisionCityColumn())),
                        cursor.getString(cursor.getColumnIndex(UserTableSchema.getIsFirstLoginColumn())))

                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
        } finally {
            // Closing in finally releases the cursor whether or not mapping threw; the cursor is
            // still null here when rawQuery itself failed.
            cursor?.close()
        }

        return data
    }

    /**
     * Inserts the employee record as a new user-table row and returns its row id. The result stays
     * 0 when building the values or the insert call throws, since id keeps its start value, while
     * insert reports a rejected row as -1. Nothing here removes earlier rows; dropLobTable
     * recreates the table empty.
     */
    fun saveEmployeeData(data: Data): Long {
        val db = helper.writableDatabase
        var id = 0L
        try {
            val contentValues = ContentValues()
            contentValues.put(UserTableSchema.getDealerCodeColumn(), data.dealer_code)
            contentValues.put(UserTableSchema.getPositionIdColumn(), data.position_id)
            contentValues.put(UserTableSchema.getPositionNameColumn(), data.position_name)
            contentValues.put(UserTableSchema.getEmpRowIdColumn(), data.emp_row_id)
            contentValues.put(UserTableSchema.getLobColumn(), data.lob)
            contentValues.put(UserTableSchema.getPrimaryPostnIdColumn(), data.primary_postnid)
            contentValues.put(UserTableSchema.getPrimaryEmpColumn(), data.primary_emp)
            contentValues.put(UserTableSchema.getAreaColumn(), data.area)
            contentValues.put(UserTableSchema.getUserStateColumn(), data.user_state)
            contentValues.put(UserTableSchema.getXDivisionCityColumn(), data.x_division_city)
            contentValues.put(UserTableSchema.getOrganizationNameColumn(), data.organization_name)
            contentValues.put(UserTableSchema.getLobXBuUnitColumn(), data.lob_x_bu_unit_s)
            // getEmployeeData reads this column back with getLong, unlike the string columns
            // around it.
            contentValues.put(UserTableSchema.getVersionColumn(), data._version_)
            contentValues.put(UserTableSchema.getDivisionIdColumn(), data.division_id)
            contentValues.put(UserTableSchema.getPostnTypeCdColumn(), data.postn_type_cd)
            contentValues.put(UserTableSchema.getOrganizationIdColumn(), data.organization_id)
            contentValues.put(UserTableSchema.getDsmNameColumn(), data.dsm_name)
            contentValues.put(UserTableSchema.getLobXServiceTaxFlgColumn(), data.lob_x_service_tax_flg_s)
            contentValues.put(UserTableSchema.getRegionColumn(), data.region)
            contentValues.put(UserTableSchema.getLobRowIdColumn(), data.lob_row_id_s)
            contentValues.put(UserTableSchema.getPostnPrEmpCellPhNumColumn(), data.postn_pr_emp_cell_ph_num_s)
            contentValues.put(UserTableSchema.getLobNameColumn(), data.lob_name_s)
            contentValues.put(UserTableSchema.getUserLoginColumn(), data.user_login_s)
            contentValues.put(UserTableSchema.getIsFirstLoginColumn(), data.is_first_login)
            id = db.insert(UserTableSchema.getTableName(), null, contentValues)
        } catch (e: Exception) {
        }
        return id
    }

    /**
     * Returns the token fields and username from the first login-table row only. A new TokenData
     * is returned in every case: when the table is empty or the query throws, its fields keep
     * whatever TokenData starts with, so an empty table and a failed read look the same to the
     * caller.
     */
    fun getToken(): TokenData {
        val tokenData = TokenData()
        val db = helper.readableDatabase
        var cursor: Cursor? = null

        try {
            // Only the four needed columns are selected, so every getColumnIndex below resolves
            // against this projection.
            cursor = db.query(
                LoginTableSchema.getTableName(),
                arrayOf(LoginTableSchema.getAuthorizationTokenColumn(),  LoginTableSchema.getRefreshTokenColumn(), LoginTableSchema.getTokenTypeColumn(),LoginTableSchema.getUsernameColumn()),
                null, null, null, null, null, null
            )

            if (cursor.moveToFirst()) {
                tokenData.setACCESS_TOKEN(cursor.getString(cursor.getColumnIndex(LoginTableSchema.getAuthorizationTokenColumn())))
                tokenData.setREFRESH_TOKEN(cursor.getString(cursor.getColumnIndex(LoginTableSchema.getRefreshTokenColumn())))
                tokenData.setTOKEN_TYPE(cursor.getString(cursor.getColumnIndex(LoginTableSchema.getTokenTypeColumn())))
                tokenData.setUSERNAME(cursor.getString(cursor.getColumnIndex(LoginTableSchema.getUsernameColumn())))
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return tokenData
    }

    /**
     * Computed on each access, not cached: queries the table-versions table and returns one
     * TableData per row with its name and integer version, in whatever order the query yields.
     * saveTableVersion writes these rows. An empty table gives an empty list.
     */
    val tableVersions: ArrayList<TableData>
        get() {
            val db = helper.readableDatabase
            // The query runs before the try, so an exception from it reaches the caller rather
            // than being dropped like the mapping errors inside.
            val cursor: Cursor? = db.query(
                TableVersionsTableContract.getTableName(),
                null, null, null, null, null, null
            )
            val list = ArrayList<TableData>()
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val td = TableData()
                        td.setName(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    TableVersionsTableContract.getColumnName()
                                )
                            )
                        )
                        td.setVersion(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    TableVersionsTableContract.getColumnVersion()
                                )
                            )
                        )
                        list.add(td)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
            } finally {
                // Close has its own try so that a failing close cannot replace the list being
                // returned.
                try {
                    cursor?.close()
                } catch (e: Exception) {
                }
            }
            return list
        }

    /**
     * Stores i as text in the status column of every task whose id matches taskId ignoring case;
     * for example taskId "ab12" with i = 3 sets status "3" on a row with id "AB12". When no row
     * matches, nothing changes and no error is raised.
     */
    fun updateTaskStatus(taskId: String, i: Int) {
        val db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(TaskTableSchema.getColumnStatus(), i.toString() + "")
        // COLLATE NOCASE folds only ASCII letters A to Z; getTask matches the same way, while
        // deleteTask compares ids exactly.
        val s = TaskTableSchema.getTaskIdColumn() + " COLLATE NOCASE = ?"
        db.update(TaskTableSchema.getTableName(), cv, s, arrayOf(taskId))
    }

    /**
     * Replaces the access token, refresh token and token type on the login row or rows whose
     * username equals the request's username; the username and other columns are left as they are.
     * When no row has that username nothing is written, so a login row for that user has to exist
     * first.
     */
    fun updateToken(loginRequest: LoginRequest) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(LoginTableSchema.getAuthorizationTokenColumn(), loginRequest.authorization_token)
        contentValues.put(LoginTableSchema.getRefreshTokenColumn(), loginRequest.refresh_token)
        contentValues.put(LoginTableSchema.getTokenTypeColumn(), loginRequest.token_type)
        db.update(LoginTableSchema.getTableName(), contentValues, LoginTableSchema.getUsernameColumn() + " = ?", arrayOf(loginRequest.username))
    }

    /**
     * Writes a login row from the request's username and the response's token fields, returning
     * the new row id or -1. With CONFLICT_REPLACE, a row that breaks a unique or primary-key rule
     * of the login table is deleted and this one inserted instead; what counts as a conflict
     * depends on that table's schema. The emp id column is not set here; saveLoginWithEmployee
     * adds it.
     */
    fun saveLogin(loginRequest: LoginRequest, loginResponse: LoginResponse): Long {
        AppLogger.instance.debug("save user data")
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(LoginTableSchema.getUsernameColumn(), loginRequest.username)
        contentValues.put(LoginTableSchema.getAuthorizationTokenColumn(), loginResponse.token.access_token)
        contentValues.put(LoginTableSchema.getTokenTypeColumn(), loginResponse.token.token_type)
        contentValues.put(LoginTableSchema.getExpiresInColumn(), loginResponse.token.expires_in)
        contentValues.put(LoginTableSchema.getRefreshTokenColumn(), loginResponse.token.refresh_token)
        contentValues.put(LoginTableSchema.getScopeColumn(), loginResponse.token.scope)
        return db.insertWithOnConflict(
            LoginTableSchema.getTableName(),
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Adds a row to the MPIN table holding the PIN, login id and employee id; these rows are apart
     * from the login table's pin column that getPin reads. Each call inserts another row, so
     * getMpinData can return several, and deleteMpinData removes one by its id.
     */
    @Throws()
    fun saveCredentials(
        pinValue: String,
        loginid: String,
        empid: String
    ) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(MpinTableSchema.getMpinColumn(), pinValue)
        contentValues.put(MpinTableSchema.getLoginIdColumn(), loginid)
        contentValues.put(MpinTableSchema.getEmpIdColumn(), empid)
        db.insert(MpinTableSchema.getTableName(), null, contentValues)
    }

    /**
     * Returns the pin column of the first login-table row, or "" when the table is empty or the
     * read throws; updatePin writes this column.
     */
    fun getPin(): String {
        var pin = ""
        val db = helper.readableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                LoginTableSchema.getTableName(),
                arrayOf(LoginTableSchema.getPinColumn()),
                null, null, null, null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                pin = cursor.getString(
                    cursor.getColumnIndex(LoginTableSchema.getPinColumn())
                )
                cursor.moveToNext()
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return pin
    }

    /**
     * Walks every login-table row and returns the emp id of the last one visited, logging each
     * value on the way. The writable database is opened because the SQLiteException branch may
     * have to create the table; the result is "" when the table is empty or missing.
     */
    fun getEmpId(): String {
        var empId = ""
        val db = helper.writableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db.rawQuery("select * from " + LoginTableSchema.getTableName(), null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    empId = cursor.getString(cursor.getColumnIndex(LoginTableSchema.getEmpIdColumn()))
                    AppLogger.instance.debug("empId from db=$empId")
                    cursor.moveToNext()
                }
            }
        } catch (e: SQLiteException) {
            // login table missing: create it and report no employee
            db.execSQL(LoginTableSchema.getCreateTableSql())
            empId = ""
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
        return empId
    }

    /** The signed-in employee's id, as the opportunity searches send it (the login row's emp id). */
    fun getUserId(): String = getEmpId()

    /** The login name of the first login row; "" when there is none. */
    fun getUserName(): String = getToken().getUSERNAME() ?: ""

    /** Ends a transaction left open on the shared connection as successful, so its writes stay. */
    fun commit() {
        // inTransaction is checked first because setTransactionSuccessful and endTransaction throw
        // when no transaction is open on the calling thread; with none open the method does
        // nothing.
        val db = helper.writableDatabase
        if (db.inTransaction()) {
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    }

    /**
     * Returns the JSON text stored by saveFinancier, taken from the last row read, or "" when the
     * table is empty, the column is null or mapping fails. As in tableVersions, the query runs
     * before the try, so a query error reaches the caller.
     */
    fun getFinancier(): String {
        var financierData = ""
        val db = helper.readableDatabase
        val cursor: Cursor? = db.query(
            FinancierTableSchema.getTableName(),
            null,
            null, null, null, null, null
        )
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        financierData = cursor.getString(cursor.getColumnIndex(FinancierTableSchema.getJsonColumn())) ?: "" }
                    while (cursor.moveToNext())
                }
            }

        } catch (e: Exception) {
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
        return financierData
    }

    /**
     * Sets the pin column on every login-table row, since the where clause is null; with no rows
     * nothing is stored and getPin keeps returning "".
     */
    fun updatePin(pinValue: String) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(LoginTableSchema.getPinColumn(), pinValue)
        db.update(LoginTableSchema.getTableName(), contentValues, null, null)
    }

    /**
     * Maps every MPIN-table row to Mpindata with its integer id, login id, employee id and PIN, in
     * query order. The list is never null despite the declared type: an empty table gives an empty
     * list, and a read error gives the rows mapped before it.
     */
    fun getMpinData(): ArrayList<Mpindata>? {
        val db = helper.readableDatabase
        val mpinData = ArrayList<Mpindata>()
        var cursor: Cursor? = null
        try {

            cursor = db.rawQuery(
                "select * from " + MpinTableSchema.getTableName(),
                null
            )
            if (cursor.moveToFirst()) {
                do {
                    mpinData.add(
                        Mpindata(
                            cursor.getInt(cursor.getColumnIndex(MpinTableSchema.getIdColumn())),
                            cursor.getString(cursor.getColumnIndex(MpinTableSchema.getLoginIdColumn())),
                            cursor.getString(cursor.getColumnIndex(MpinTableSchema.getEmpIdColumn())),
                            cursor.getString(cursor.getColumnIndex(MpinTableSchema.getMpinColumn()))

                        )
                    )


                } while (cursor.moveToNext())


            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        return mpinData
    }

    /**
     * Deletes the MPIN row whose id equals the given number, which is written straight into the
     * SQL text: id 5 gives WHERE <id column> = 5. A null id is written as null, and a comparison
     * with NULL matches no row, so nothing is deleted.
     */
    fun deleteMpinData(id: Int?) {
        val db = helper.writableDatabase
        AppLogger.instance.debug("in delete contact data")
        val query = " DELETE FROM " + MpinTableSchema.getTableName() + " WHERE " + MpinTableSchema.getIdColumn() + " = " + id + " "
        db.execSQL(query)
    }

    /**
     * Drops the login table and creates it again from LoginTableSchema's SQL, which empties it and
     * applies the current column set. The two statements run outside a transaction, so if the
     * create fails after the drop, the table stays missing until getEmpId's SQLiteException branch
     * creates it.
     */
    @Throws()
    fun dropLoginTable() {
        val db = helper.writableDatabase
        db.execSQL("DROP TABLE IF EXISTS " + LoginTableSchema.getTableName())
        db.execSQL(LoginTableSchema.getCreateTableSql())
    }

    /**
     * Same drop-and-create as dropLoginTable for the address table, leaving it empty so getAddress
     * returns null until the next saveAddress.
     */
    @Throws()
    fun dropAddressTable() {
        val db = helper.writableDatabase
        db.execSQL("DROP TABLE IF EXISTS " + AddressTableSchema.getTableName())
        db.execSQL(AddressTableSchema.getCreateTableSql())
    }

    /**
     * Drops and recreates the user table that saveEmployeeData fills and getEmployeeData reads, so
     * getEmployeeData returns null until a new record is saved.
     */
    @Throws()
    fun dropLobTable() {
        val db = helper.writableDatabase
        db.execSQL("DROP TABLE IF EXISTS " + UserTableSchema.getTableName())
        db.execSQL(UserTableSchema.getCreateTableSql())
    }

    /**
     * Rows are removed but the tables stay, so no create SQL has to run again afterwards.
     * android_metadata and sqlite_sequence are left out as SQLite and Android bookkeeping tables.
     * use closes the sqlite_master cursor even when a delete throws, and such an exception stops
     * the loop, leaving the later tables untouched.
     */
    fun clearAll() {
        val db = helper.writableDatabase
        // Empties every table the helper created (the signed-out user's data and the masters).
        db.rawQuery("select name from sqlite_master where type = 'table' and name not in ('android_metadata', 'sqlite_sequence')", null).use { cursor ->
            while (cursor.moveToNext()) db.delete(cursor.getString(0), null, null)
        }
    }

    /**
     * Drops tableName if it exists and runs createQuery, which the caller must supply for that
     * same table. The name goes straight into the SQL text, so it must be a plain table name.
     */
    @Throws()
    fun recreateTable(tableName: String, createQuery: String) {
        val db = helper.writableDatabase
        db.execSQL("DROP TABLE IF EXISTS $tableName")
        db.execSQL(createQuery)
    }

    /**
     * Keeps a single registration-status value: inside one transaction it updates every row when
     * the table already has rows and inserts one otherwise. For example, the first call inserts
     * one row; a second call with "DONE" rewrites that row instead of adding another. An exception
     * skips setTransactionSuccessful, so endTransaction rolls the write back without telling the
     * caller, and the log line below is written either way.
     */
    @Throws()
    fun saveRegStatus(regStatusValue: String) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val contentValues = ContentValues()
            contentValues.put(RegStatusTableSchema.getRegStatusColumn(), regStatusValue)


            // The count runs on the same db inside the open transaction, so it sees the table as
            // this transaction does.
            if (RowCounter.countRows(
                    db,
                    RegStatusTableSchema.getTableName()
                ) > 0
            ) {
                db.update(RegStatusTableSchema.getTableName(), contentValues, null, null)
            } else {
                db.insert(RegStatusTableSchema.getTableName(), null, contentValues)
            }

            db.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            db.endTransaction()
        }

        Log.d(
            "DB",
            "Saving regStatusValue: $regStatusValue"
        )
    }

    /**
     * Returns the registration status from the first row, or "" when there is none or the read
     * fails. The query runs inside a transaction that is always ended in finally, marked
     * successful only when the read got through.
     */
    fun getRegStatus(): String {
        var regStatusVal = ""
        val db = helper.readableDatabase
        db.beginTransaction()
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                RegStatusTableSchema.getTableName(),
                arrayOf(RegStatusTableSchema.getRegStatusColumn()),
                null, null, null, null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(
                    RegStatusTableSchema.getRegStatusColumn()
                )
                regStatusVal = cursor.getString(columnIndex)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            db.endTransaction()
            cursor?.close()
        }
        Log.d("DB", "Retrieved regStatusVal: $regStatusVal")
        return regStatusVal
    }

    /**
     * Writes each account type in the response inside one transaction, so the batch is stored in
     * full or not at all. There is no catch: an exception skips setTransactionSuccessful,
     * endTransaction rolls back every row written so far, and the exception goes on to the caller.
     * One ContentValues is reused, but every key is put on each pass, so no value carries over
     * from the previous item; rows that conflict on the table's key are replaced.
     */
    @Throws()
    fun saveAccountTypes(accountTypeResponse: AccountTypeResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in accountTypeResponse.docs) {
                contentValues.put(AccountTypeTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(AccountTypeTableContract.getColumnName(), item.NAME_s)
                contentValues.put(AccountTypeTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    AccountTypeTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same one-transaction batch as saveAccountTypes, for additional brands: row id, name and
     * value per item, replacing conflicting rows.
     */
    @Throws()
    fun saveAdditionalBrands(additnalBrandResponse: AdditnalBrandResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in additnalBrandResponse.docs) {
                contentValues.put(
                    AdditionalBrandTableContract.getColumnRowId(),
                    item.ROW_ID
                )
                contentValues.put(AdditionalBrandTableContract.getColumnName(), item.NAME_s)
                contentValues.put(AdditionalBrandTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    AdditionalBrandTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch as saveAccountTypes for additional competitions; an empty docs list commits an
     * empty transaction and changes nothing.
     */
    @Throws()
    fun saveAdditionalCompetitions(additnalComptnResponse: AdditnlaCompetitionResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in additnalComptnResponse.docs) {
                contentValues.put(
                    AdditionalCompetitionTableContract.getColumnRowId(),
                    item.ROW_ID
                )
                contentValues.put(
                    AdditionalCompetitionTableContract.getColumnName(),
                    item.NAME_s
                )
                contentValues.put(
                    AdditionalCompetitionTableContract.getColumnValue(),
                    item.VAL_s
                )
                db.insertWithOnConflict(
                    AdditionalCompetitionTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Serializes the whole Address to JSON with Gson and stores it in the address table's JSON
     * column. Only that column is set, so whether a second call replaces the earlier row or adds
     * one depends on the table's keys; getAddress parses the JSON back.
     */
    @Throws()
    fun saveAddress(address: Address) {
        val db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(AddressTableSchema.getJsonColumn(), Gson().toJson(address))
        db.insertWithOnConflict(
            AddressTableSchema.getTableName(),
            null,
            cv,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Parses each row's JSON back into Address with Gson and returns the last one, or null when
     * the table is empty. A null JSON value makes Gson return null for that row, and malformed
     * text throws, is dropped, and leaves the result from the rows read before it.
     */
    fun getAddress(): Address? {
        val db = helper.readableDatabase
        var address: Address? = null
        var cursor: Cursor? = null
        try {
            cursor = db.rawQuery(
                "select * from " + AddressTableSchema.getTableName(), null
            )
            if (cursor.moveToFirst()) {
                do {
                    address = Gson().fromJson<Address>(
                        cursor.getString(
                            cursor.getColumnIndex(
                                AddressTableSchema.getJsonColumn()
                            )
                        ), Address::class.java
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            if (cursor != null) cursor.close()
        }
        return address
    }

    /**
     * Same batch pattern as saveAccountTypes for brands, storing brand name and row id per item.
     */
    @Throws()
    fun saveBrands(brandResponse: BrandResponse) {
        val db = helper.writableDatabase
        val cv = ContentValues()
        db.beginTransaction()
        try {
            for (item in brandResponse.docs) {
                cv.put(BrandTableContract.getColumnBrand(), item.BRAND_s)
                cv.put(BrandTableContract.getColumnRowId(), item.ROW_ID)
                db.insertWithOnConflict(
                    BrandTableContract.getTableName(),
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch pattern for PPL images: PPL, PPL id, row id and URL per item, read through the
     * item's getters.
     */
    @Throws()
    fun savePplImages(pplImagesResponse: PPLImagesResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in pplImagesResponse.docs) {
                contentValues.put(PplImagesTableContract.getColumnPpl(), item.getPpl())
                contentValues.put(PplImagesTableContract.getColumnPplId(), item.getPPL_ID_s())
                contentValues.put(PplImagesTableContract.getColumnRowId(), item.getROW_ID())
                contentValues.put(PplImagesTableContract.getColumnUrl(), item.getUrl())
                db.insertWithOnConflict(
                    PplImagesTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch pattern for category types, storing name, row id and value per item.
     */
    @Throws()
    fun saveCategoryTypes(categoryType: CategoryType) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in categoryType.docs) {
                contentValues.put(CategoryTypeTableContract.getColumnName(), item.NAME_s)
                contentValues.put(CategoryTypeTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(CategoryTypeTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    CategoryTypeTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch pattern for customer types, storing name, row id and value per item.
     */
    @Throws()
    fun saveCustomerTypes(customerTypeResponse: CustomerTypeResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in customerTypeResponse.docs) {
                contentValues.put(CustomerTypeTableContract.getColumnName(), item.NAME_s)
                contentValues.put(CustomerTypeTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(CustomerTypeTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    CustomerTypeTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Stores the raw financier JSON as one row whose row id is always "1", so with
     * CONFLICT_REPLACE a later call replaces that row when the row id column is a key. Unlike the
     * other batch writers, an exception is caught here: it is logged as a failure, the transaction
     * rolls back, and the caller sees no error.
     */
    @Throws()
    fun saveFinancier(financierResponse: String) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val cv = ContentValues()
            // Empty input is skipped rather than stored, so getFinancier keeps returning the
            // earlier JSON; the transaction still commits and "Success" is still logged.
            if (financierResponse.isNotEmpty()) {

                cv.put(FinancierTableSchema.getJsonColumn(), financierResponse)
                cv.put(FinancierTableSchema.getRowIdColumn(), "1")
                db.insertWithOnConflict(
                    FinancierTableSchema.getTableName(),
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
            AppLogger.instance.info("Financier Data Load Success")
        } catch (e: Exception) {
            AppLogger.instance.info("Financier Data Load Failed")
        } finally {
            db.endTransaction()
        }
    }

    @Throws()
    fun saveLeadClassifications(leadClassificationResponse: LeadClassificationResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in leadClassificationResponse.docs) {
                contentValues.put(LeadClassificationTableContract.getColumnName(), item.NAME_s)
                contentValues.put(LeadClassificationTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(LeadClassificationTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    LeadClassificationTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Like saveLogin, but also stores the employee id, taken from the first entry of the
     * response's data list. An empty data list throws on that index before anything is written,
     * and the exception reaches the caller.
     */
    fun saveLoginWithEmployee(loginRequest: LoginRequest, loginResponse: LoginResponse): Long {
        AppLogger.instance.debug("save user data")
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(LoginTableSchema.getUsernameColumn(), loginRequest.username)
        contentValues.put(LoginTableSchema.getAuthorizationTokenColumn(), loginResponse.token.access_token)
        contentValues.put(LoginTableSchema.getTokenTypeColumn(), loginResponse.token.token_type)
        contentValues.put(LoginTableSchema.getExpiresInColumn(), loginResponse.token.expires_in)
        contentValues.put(LoginTableSchema.getRefreshTokenColumn(), loginResponse.token.refresh_token)
        contentValues.put(LoginTableSchema.getScopeColumn(), loginResponse.token.scope)
        contentValues.put(LoginTableSchema.getEmpIdColumn(), loginResponse.data[0].emp_row_id)
        return db.insertWithOnConflict(
            LoginTableSchema.getTableName(),
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Inserts a login row whose every set column is "", returning its row id or -1. While it is
     * the only row, updatePin has a row to write to, and getEmpId and getUserName both read ""
     * from it.
     */
    @Throws()
    fun insertEmptyLogin():Long{
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(LoginTableSchema.getUsernameColumn(), "")
        contentValues.put(LoginTableSchema.getAuthorizationTokenColumn(), "")
        contentValues.put(LoginTableSchema.getTokenTypeColumn(), "")
        contentValues.put(LoginTableSchema.getExpiresInColumn(), "")
        contentValues.put(LoginTableSchema.getRefreshTokenColumn(), "")
        contentValues.put(LoginTableSchema.getScopeColumn(), "")
        contentValues.put(LoginTableSchema.getEmpIdColumn(), "")
        val id: Long = db.insertWithOnConflict(LoginTableSchema.getTableName(),null,contentValues,
            SQLiteDatabase.CONFLICT_REPLACE)
        return id
    }
    /**
     * Same batch pattern for lost-to-brand entries, storing name, row id and value per item.
     */
    @Throws()
    fun saveLostToBrands(lostToBrandResponse: LostToBrandResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in lostToBrandResponse.docs) {
                contentValues.put(LostToBrandTableSchema.getNameColumn(), item.NAME_s)
                contentValues.put(LostToBrandTableSchema.getRowIdColumn(), item.ROW_ID)
                contentValues.put(LostToBrandTableSchema.getValColumn(), item.VAL_s)
                db.insertWithOnConflict(
                    LostToBrandTableSchema.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the LOB/PPL entries not marked deleted that belong to the current login or have an
     * empty login. The login id comes from getEmployeeData, so for user "u1" rows with login "u1"
     * or "" match and other users' rows do not. A SQLiteException, such as a missing table,
     * creates the table and returns an empty list; other exceptions reach the caller. The writable
     * database is opened because that branch writes.
     */
    fun getLobAndPplData(): ArrayList<LOBAndPPLData> {
        val employeeData = getEmployeeData()
        val loginId = employeeData?.user_login_s
        val db = helper.writableDatabase
        val data = ArrayList<LOBAndPPLData>()
        var cursor: Cursor? = null
        try {
            // Both login values go in as bind arguments, so the id is never spliced into the SQL
            // text; deleted flag 0 selects the live rows.
            cursor = db.rawQuery(
                "select * from " + LobAndPplTableSchema.getTableName() +
                        " WHERE " +  LobAndPplTableSchema.getDeletedFlagColumn() + " = 0 AND (" +
                        LobAndPplTableSchema.getUserLoginColumn() + " = ? OR " +
                        LobAndPplTableSchema.getUserLoginColumn() + " = ?)",
                arrayOf(loginId,"")
            )
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val lobItem = LOBAndPPLData()
                    lobItem.setPrimaryId(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getPrimaryIdColumn()))))
                    lobItem.setContactId(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getContactIdColumn()))))
                    lobItem.setPlName(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getPlNameColumn()))))
                    lobItem.setPplName(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getPplNameColumn()))))
                    lobItem.setLobName(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getLobNameColumn()))))
                    lobItem.setSourceOfContact(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getSourceOfContactColumn()))))
                    lobItem.setLeadClassification(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getLeadClassificationColumn()))))
                    lobItem.setVcNumber(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getVcNumberColumn()))))
                    lobItem.setPurchasedDate(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getPurchasedDateColumn()))))
                    lobItem.setAccount_id(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getAccountIdColumn()))))
                    lobItem.setAcc_name(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getAccNameColumn()))))
                    lobItem.setMobile_no(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getMobileNoColumn()))))
                    lobItem.setAddress(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getAddressColumn()))))
                    lobItem.setFirst_name(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getFirstNameColumn()))))
                    lobItem.setAcc_address(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getAccAddressColumn()))))
                    lobItem.setAcc_mobile(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getAccMobileColumn()))))
                    // The two position fields are read as integers; every other field is copied as
                    // its stored string, which may be null.
                    lobItem.setLob_positon(cursor.getInt(cursor.getColumnIndex((LobAndPplTableSchema.getLobPositionColumn()))))
                    lobItem.setPpl_positon(cursor.getInt(cursor.getColumnIndex((LobAndPplTableSchema.getPplPositionColumn()))))
                    lobItem.setLattitude(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getLatitudeColumn()))))
                    lobItem.setLongitude(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getLongitudeColumn()))))
                    lobItem.setTmparkingavailability(cursor.getString(cursor.getColumnIndex((LobAndPplTableSchema.getTmParkingAvailabilityColumn()))))
                    data.add(lobItem)
                    cursor.moveToNext()
                }
            }
        } catch (e: SQLiteException) {
            db.execSQL(LobAndPplTableSchema.getCreateTableSql())
            return ArrayList()
        } finally {
            cursor?.close()
        }
        return data}

    /**
     * Deletes the contact row or rows whose contact row id equals contactRowID, bound as an
     * argument; a null id matches nothing, since = NULL is never true.
     */
    fun deleteContactData(contactRowID: String?) {
        val db = helper.writableDatabase
        AppLogger.instance.debug("in delete contact data")
        val query = "DELETE FROM " + ContactTableSchema.getTableName() + " WHERE " + ContactTableSchema.getContactRowIdColumn() + "=?"
        db.execSQL(query, arrayOf<Any?>(contactRowID))
    }

    /**
     * Deletes the account row or rows with the given account id, bound as an argument; when
     * nothing matches, nothing is deleted.
     */
    fun deleteAccount(accountId:String?) {
        val db = helper.writableDatabase
        val query = "DELETE FROM " + AccountTableSchema.getTableName() + " WHERE " + AccountTableSchema.getAccountIdColumn() + "=?"
        db.execSQL(query, arrayOf<Any?>(accountId))
    }
    /**
     * Rebuilds a CreateAccountRequest for each live account row of the current or empty login,
     * with the same filter and missing-table handling as getLobAndPplData. The PAN number is
     * always "" and the site name always null, and the primary contact carries only its id.
     */
    fun getAccountRequests() : ArrayList<CreateAccountRequest>{
        val employeeData = getEmployeeData()
        val loginId = employeeData?.user_login_s
        val db = helper.writableDatabase
        val data = ArrayList<CreateAccountRequest>()
        var cursor: Cursor? = null
        try {
            cursor = db.rawQuery(
                "select * from " + AccountTableSchema.getTableName()+
                        " WHERE " +  AccountTableSchema.getDeletedFlagColumn() + " =0 AND (" +
                        AccountTableSchema.getUserLoginColumn() + " = ? OR " +
                        AccountTableSchema.getUserLoginColumn() + " = ?)",
                arrayOf(loginId,"")
            )
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val accountId = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAccountIdColumn())))
                    val accountType = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAccountTypeColumn())))
                    val accountName = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAccountNameColumn())))
                    val category = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAccountCategoryColumn())))
                    val leadClassification = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getLeadClassificationColumn())))
                    val addressLine1 = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAddressLine1Column())))
                    val addressLine2 = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAddressLine2Column())))
                    val stateName = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getStateNameColumn())))
                    val stateCode = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getStateCodeColumn())))
                    val postcalCode = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getPostalCodeColumn())))
                    val country = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getCountryColumn())))
                    val location = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getAddressNoteColumn())))
                    val landmark = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getLandmarkColumn())))
                    val city = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getCityColumn())))
                    val district = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getDistrictColumn())))
                    val contactId = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getPrimaryContactIdColumn())))
                    val phone = cursor.getString(cursor.getColumnIndex((AccountTableSchema.getMobileColumn())))
                    val contact = PrimaryContact(contactId)
                    val state = State(stateCode , stateName)
                    // AccountAddress arguments are positional: the address-note column goes in as
                    // location with the landmark after it, so any reordering must follow
                    // AccountAddress's constructor.
                    val address = AccountAddress(addressLine1,addressLine2, city, postcalCode, country,district, state,location, landmark)
                    val lobItem = CreateAccountRequest(PAN_number = "", account_name = accountName, account_type = accountType, address = address, main_phone_number = phone, primary_contact = contact, site_name = null, id = accountId)
                    data.add(lobItem)
                    cursor.moveToNext()
                }
            }
        } catch (e: SQLiteException) {
            db.execSQL(AccountTableSchema.getCreateTableSql())
            return ArrayList()
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
        return data
    }

    /**
     * Rebuilds a ContactRequest for each live contact row of the current or empty login, with the
     * same filter and missing-table handling as getLobAndPplData.
     */
    fun getContactRequests() : ArrayList<ContactRequest>{
        val employeeData = getEmployeeData()
        val loginId = employeeData?.user_login_s
        val db = helper.writableDatabase
        val data = ArrayList<ContactRequest>()
        var cursor: Cursor? = null
        try {

            cursor = db.rawQuery(
                "select * from " + ContactTableSchema.getTableName()+
                        " WHERE " +  ContactTableSchema.getDeletedFlagColumn() + " = 0 AND (" +
                        ContactTableSchema.getUserLoginColumn() + " = ? OR " +
                        ContactTableSchema.getUserLoginColumn() + " = ?)",
                arrayOf(loginId,"")
            )
            if (cursor.moveToFirst()) {

                    while (!cursor.isAfterLast) {
                        val rowId = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getContactRowIdColumn())))
                        val nameLast = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getLastNameColumn())))
                        val nameFirst = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getFirstNameColumn())))
                        val gender = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getGenderColumn())))
                        val salutation = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getSalutationColumn())))
                        val emailId = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getEmailColumn())))
                        val contactType = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getContactTypeColumn())))
                        val source = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getSourceColumn())))
                        val addressLine1 = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getAddressLine1Column())))
                        val addressLine2 = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getAddressLine2Column())))
                        val addressNote = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getAddressNoteColumn())))
                        val postcalCode = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getPostalCodeColumn())))
                        val stateCode = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getStateColumn())))
                        val country = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getCountryColumn())))
                        val stateName = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getStateNameColumn())))
                        val stateCodeAlt = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getStateCodeColumn())))
                        val addressType = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getAddressTypeColumn())))
                        val city = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getCityColumn())))
                        val location = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getLandmarkColumn())))
                        val type = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getTypeColumn())))
                        val pinCode = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getZipColumn())))
                        val dob = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getDobColumn())))
                        val updatedAt = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getRemarksColumn())))
                        val contactId = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getContactIdColumn())))
                        val countryCode = cursor.getString(cursor.getColumnIndex((ContactTableSchema.getCountryCodeColumn())))
                        // Two state columns are read: the state column fills the Address's own
                        // state field, while the state-code column and the state name form the
                        // nested Statex.
                        val statex = Statex(stateCodeAlt,stateName)
                        // Address arguments are positional: countryCode comes first and the last
                        // argument is always "", so any change must follow that class's
                        // constructor order.
                        val address = com.peldera.pvleadmanagement.data.api.contactmodel.Address(countryCode, addressLine1, addressLine2, city, postcalCode,stateCode,country,pinCode, location,statex,addressType, addressNote,"")
                        // The remarks column is passed in the slot after gender, and the row id
                        // and contact id go last.
                        val contactData = ContactRequest(nameFirst, salutation, nameLast, emailId, type, dob, gender, updatedAt, contactType, source, address, rowId, contactId)
                        data.add(contactData)
                        cursor.moveToNext()
                    }
            }
        } catch (e: SQLiteException) {
            db.execSQL(ContactTableSchema.getCreateTableSql())
            return ArrayList()
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
            }
        }
        return data
    }

    /**
     * Deletes the LOB/PPL row or rows with the given primary id, bound as an argument; a null id
     * deletes nothing.
     */
    fun deleteLobAndPplData(primaryId: String?) {
        val db = helper.writableDatabase
        val query = "DELETE FROM " + LobAndPplTableSchema.getTableName() + " WHERE " + LobAndPplTableSchema.getPrimaryIdColumn() + "=?"
        db.execSQL(query, arrayOf<Any?>(primaryId))
    }

    /**
     * Same batch pattern for vehicle-make PPL rows, storing PL id, PPL and PL per item.
     */
    @Throws
    fun saveVehicleMakePpl(vehicleMakePPlResponse: VehicleMakePPLResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in vehicleMakePPlResponse.docs) {
                contentValues.put(VehicleMakePplTableContract.getColumnPlId(), item.PL_ID_s)
                contentValues.put(VehicleMakePplTableContract.getColumnPpl(), item.PPL_s)
                contentValues.put(VehicleMakePplTableContract.getColumnPl(), item.PL_s)
                db.insertWithOnConflict(
                    VehicleMakePplTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes the task row or rows whose id equals taskId exactly, unlike updateTaskStatus and
     * getTask, which ignore case; "task removed" is logged even when nothing matched.
     */
    @Throws()
    fun deleteTask(taskId: String?) {
        val db = helper.writableDatabase
        db.delete(TaskTableSchema.getTableName(), TaskTableSchema.getTaskIdColumn() + "= ?", arrayOf(taskId))
        AppLogger.instance.debug("task removed")
    }

    @Synchronized
    fun getTasks(): ArrayList<TaskEntry>? {

        val cr = helper.readableDatabase.query(
            TaskTableSchema.getTableName(),
            null,
            null, null, null, null, null
        )
        val taskList = ArrayList<TaskEntry>()
        try {
            if (cr != null && cr.moveToFirst()) {
                do {
                    taskList.add(TaskEntry.Companion.fromCursor(cr))
                } while (cr.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            cr?.close()
        }
        return taskList
    }

    /**
     * Returns only the task ids of the current login or an empty login, ordered by the sort
     * column, highest first. The employee lookup runs first, so getEmployeeData's own query also
     * happens under this instance's lock.
     */
    @Synchronized
    fun getTaskIds(): ArrayList<String>? {
        val employeeData = getEmployeeData()
        val loginId = employeeData?.user_login_s
        val db = helper.readableDatabase
        val cr: Cursor = db.rawQuery(
            "SELECT * FROM " + TaskTableSchema.getTableName() +
                    " WHERE " + TaskTableSchema.getUserLoginColumn() + " = ?" +
                    " OR " + TaskTableSchema.getUserLoginColumn() + " = ?" +
                    " ORDER BY " + TaskTableSchema.getSortColumn() + " DESC",
            arrayOf(loginId, "")
        )
        val taskList = ArrayList<String>()
        if (cr != null) {
            if (cr.moveToFirst()) {
                do {
                    taskList.add(
                        cr.getString(cr.getColumnIndex(TaskTableSchema.getTaskIdColumn()))
                    )
                } while (cr.moveToNext())
            }
            if (!cr.isClosed) cr.close()
        }
        return taskList
    }

    /**
     * Returns the first task whose id matches taskId ignoring case, or null when none does; the
     * cursor is closed on both branches.
     */
    fun getTask(taskId: String): TaskEntry? {
        val cr = helper.readableDatabase.query(TaskTableSchema.getTableName(), null,
            TaskTableSchema.getTaskIdColumn() + " COLLATE NOCASE =? ", arrayOf(taskId),
            null, null, null, null)
        var task: TaskEntry? = null
        if (cr != null && cr.moveToFirst()) {
                task = TaskEntry.Companion.fromCursor(cr)
            cr.close()
        } else cr?.close()
        return task
    }

    /**
     * Records one master table's version by name. With CONFLICT_REPLACE, a row that conflicts on
     * the table's key is replaced, so if the name column is that key each table keeps a single
     * version; tableVersions reads these rows back.
     */
    @Throws()
    fun saveTableVersion(table: Table) {
        AppLogger.instance.info("saveTableData : TABLE Name : + " + table.name + " Version : + " + table.version + " ")
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put(TableVersionsTableContract.getColumnName(), table.name)
        contentValues.put(TableVersionsTableContract.getColumnVersion(), table.version)
        db.insertWithOnConflict(
            TableVersionsTableContract.getTableName(),
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }


    /**
     * Same batch pattern for sub-brands, storing brand, row id and sub-brand per item.
     */
    @Throws
    fun saveSubBrands(subBrandResponse: SubBrandResponse) {
        val db = helper.writableDatabase
        val cv = ContentValues()
        db.beginTransaction()
        try {
            for (item in subBrandResponse.docs) {
                cv.put(SubBrandTableContract.getColumnBrand(), item.BRAND_s)
                cv.put(SubBrandTableContract.getColumnRowId(), item.ROW_ID)
                cv.put(SubBrandTableContract.getColumnSubBrand(), item.SUB_BRAND_s)
                db.insertWithOnConflict(
                    SubBrandTableContract.getTableName(),
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Stores name, row id, value, the iseditable flag and the display flag for each source of
     * contact, replacing conflicting rows.
     */
    @Throws
    fun saveSourcesOfContact(sourceOfContactResponse: SourceOfContactResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        // Same batch rule as saveAccountTypes: any failure rolls back the batch and is rethrown
        // to the caller.
        db.beginTransaction()
        try {
            for (item in sourceOfContactResponse.docs) {
                contentValues.put(SourceOfContactTableContract.getColumnName(), item.NAME_s)
                contentValues.put(SourceOfContactTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(SourceOfContactTableContract.getColumnValue(), item.VAL_s)
                contentValues.put(
                    SourceOfContactTableContract.getColumnIseditable(),
                    item.iseditable
                )
                contentValues.put(
                    SourceOfContactTableContract.getColumnDisplayFlag(),
                    item.display_flag
                )
                db.insertWithOnConflict(
                    SourceOfContactTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch pattern for reasons to lost, storing name, row id and value per item.
     */
    @Throws
    fun saveReasonsToLost(reasonToLostResponse: ReasonToLostResponse) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in reasonToLostResponse.docs) {
                contentValues.put(ReasonToLostTableContract.getColumnName(), item.NAME_s)
                contentValues.put(ReasonToLostTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(ReasonToLostTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    ReasonToLostTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same batch pattern for occupation types, storing name, row id and value per item.
     */
    @Throws
    fun saveOccupationTypes(occupationType: OccupationType) {
        val db = helper.writableDatabase
        val contentValues = ContentValues()
        db.beginTransaction()
        try {
            for (item in occupationType.docs) {
                contentValues.put(OccupationTypeTableContract.getColumnName(), item.NAME_s)
                contentValues.put(OccupationTypeTableContract.getColumnRowId(), item.ROW_ID)
                contentValues.put(OccupationTypeTableContract.getColumnValue(), item.VAL_s)
                db.insertWithOnConflict(
                    OccupationTypeTableContract.getTableName(),
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Holds the process-wide AppDatabase. getOrCreate must run before getInstance or getDatabase,
     * which throw IllegalStateException until it has.
     */
    companion object provider {
        /**
         * Set once by getOrCreate and never cleared by any code in this class.
         */
        private var instance: AppDatabase? = null

        /**
         * Only reads the field, without locking; once the null check passes, the cast cannot fail.
         */
        fun getInstance(): AppDatabase {
            if (instance == null) {
                throw IllegalStateException("Call init to initialize the database before using it.")
            }
            return instance as AppDatabase
        }

        /** The same instance, under the name the account screens call it by. */
        fun getDatabase(): AppDatabase = getInstance()

        /**
         * Synchronized on the companion, so two threads calling at once build only one
         * AppDatabase. The first context wins: later calls return the existing instance and ignore
         * their context.
         */
        @Synchronized
        fun getOrCreate(context: Context): AppDatabase {
            if (instance == null) {
                instance = AppDatabase(context)
            }
            return instance as AppDatabase
        }
    }
}
