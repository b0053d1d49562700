/*
 * Checks rules of shared core code that the screens rely on, from phone number codes and error
 * mapping to database storage and upgrade, animator sets, layout direction and image orientation.
 * Each test starts from the one shared AppDatabase after clearAll, so data saved by one test is
 * not seen by the next. failed builds the Retrofit error responses the mapper reads, and FakeTask
 * is an animation task whose end the test triggers.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.peldera.pvleadmanagement.data.api.appdata.TokenData;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.Token;
import com.peldera.restapicommunicator.models.ApiError;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;
import unnamed.AnimatorSetBuilder;
import unnamed.AnimatorTask;
import unnamed.AppDatabase;
import unnamed.ApplicationDbHelper;
import unnamed.DirectionalRange;
import unnamed.ErrorMapper;
import unnamed.ExifOrientationStream;
import unnamed.FinancierTableSchema;
import unnamed.MpinTableSchema;
import unnamed.PhoneNumberValidator;
import unnamed.RegStatusTableSchema;

/** Rules of the shared core that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {
    private AppDatabase db;

    @Before
    public void emptyDatabase() {
        // The database is a single shared instance, so clearing it here is what keeps each test
        // free of earlier tests' data.
        db = AppDatabase.provider.getInstance();
        db.clearAll();
    }

    @Test
    public void mobileNumberCheck() {
        PhoneNumberValidator validator = new PhoneNumberValidator();
        // Each failing input gets its own code, and 0 comes back for the number expected to pass.
        assertEquals(1, validator.validatePhoneNumber(""));
        assertEquals(2, validator.validatePhoneNumber("98765"));
        assertEquals(3, validator.validatePhoneNumber("5876543210"));
        assertEquals(4, validator.validatePhoneNumber("9999999999"));
        assertEquals(0, validator.validatePhoneNumber("9876543210"));
    }

    @Test
    public void failedCallsMapToTheErrorShown() {
        // A JSON body with msg and error_code passes those fields on to the ApiError.
        ApiError sent = ErrorMapper.getInstance().fromResponse(failed(400,
                "{\"msg\":\"Invalid OTP\",\"detail\":\"\",\"error_code\":1096}", "Bad Request"));
        assertEquals("Invalid OTP", sent.getMsg());
        assertEquals(1096, (int) sent.getError_code());

        // A body that is not JSON falls back to the HTTP reason phrase and status code: 503 with
        // "Service Unavailable" gives exactly those.
        ApiError unreadable = ErrorMapper.getInstance().fromResponse(failed(503, "<html>down</html>", "Service Unavailable"));
        assertEquals("Service Unavailable", unreadable.getMsg());
        assertEquals(503, (int) unreadable.getError_code());

        // Exceptions without a response map by type: a timeout to TIMEOUT_ERROR, a refused
        // connection to NETWORK_ERROR.
        assertEquals(ErrorMapper.TIMEOUT_ERROR, ErrorMapper.getInstance().fromThrowable(new SocketTimeoutException()).getMsg());
        assertEquals(ErrorMapper.NETWORK_ERROR, ErrorMapper.getInstance().fromThrowable(new ConnectException()).getMsg());
    }

    @Test
    public void loginIsSavedAndReadBack() {
        LoginRequest request = new LoginRequest("pv", "1.0", "device-1", "Welcome@123", "DSE001",
                null, "true", null, null, null, null, "password", null, null, true, "true");
        Token token = new Token("access-1", 3600, "refresh-1", "read", "Bearer");
        // The request supplies the user name, DSE001, and the response supplies the token read
        // back below.
        db.saveLogin(request, new LoginResponse(Collections.emptyList(), token, false));

        TokenData saved = db.getToken();
        assertEquals("access-1", saved.getACCESS_TOKEN());
        assertEquals("refresh-1", saved.getREFRESH_TOKEN());
        assertEquals("Bearer", saved.getTOKEN_TYPE());
        assertEquals("DSE001", db.getUserName());
    }

    @Test
    public void financierMasterIsSavedAndReadBackReplacingTheEarlierOne() {
        // Two saves in a row where only the second's JSON may come back, so a save replaces the
        // earlier master rather than adding to it.
        db.saveFinancier("[{\"name\":\"Old Bank\"}]");
        db.saveFinancier("[{\"name\":\"New Bank\"}]");
        assertEquals("[{\"name\":\"New Bank\"}]", db.getFinancier());
    }

    @Test
    public void aVersion7DatabaseGetsEveryLaterTableOnUpgrade() {
        // An empty onCreate leaves a file at version 7 with none of the app's tables.
        SQLiteDatabase version7 = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "version7.db", null, 7) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();

        // The app's helper runs its upgrade from 7 to 10 on that file; each of the three tables
        // must then appear exactly once in sqlite_master.
        ApplicationDbHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).onUpgrade(version7, 7, 10);

        for (String table : Arrays.asList(MpinTableSchema.TABLE_NAME, FinancierTableSchema.tableName, RegStatusTableSchema.TABLE_NAME)) {
            Cursor found = version7.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            // The table name is the assertion message, so a failure names the missing table.
            assertEquals(table, 1, found.getCount());
            found.close();
        }
    }

    @Test
    public void aSetWithoutListenerPlaysAgainOnceItsTasksFinish() {
        FakeTask task = new FakeTask();
        // The set plays one task and is given no listener. Start, end through the listener the set
        // installed, and start again must start the task twice.
        AnimatorSetBuilder set = new AnimatorSetBuilder().play(task);
        set.start();
        task.finish();
        set.start();
        assertEquals(2, task.starts);
    }

    @Test
    public void startAndEndFollowTheLayoutDirection() {
        DirectionalRange range = new DirectionalRange();
        // Overrides of 4 and 8 give start 4 and end 8, and turning on RTL leaves both unchanged.
        range.setOverrides(4, 8);
        assertEquals(4, range.getStart());
        assertEquals(8, range.getEnd());
        range.setRtl(true);
        assertEquals(4, range.getStart());
        assertEquals(8, range.getEnd());
    }

    @Test
    public void anAddedOrientationIsReadFromTheImageHeader() throws IOException {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        // The wrapper supplies orientation 6 for a four-byte image, and Glide's header parser must
        // read back 6.
        assertEquals(6, new DefaultImageHeaderParser().getOrientation(
                new ExifOrientationStream(new ByteArrayInputStream(jpeg), 6), new LruArrayPool()));
    }

    /** A task that plays until finish() is called. */
    private static class FakeTask implements AnimatorTask {
        /**
         * Counts start() calls.
         */
        int starts;
        ViewPropertyAnimatorListenerAdapter listener;

        @Override public void cancel() {}
        @Override public long getDuration() { return 0; }
        @Override public void setDuration(long duration) {}
        @Override public void setStartDelay(long delay) {}
        @Override public void setInterpolator(Interpolator interpolator) {}
        @Override public void setListener(ViewPropertyAnimatorListenerAdapter listener) { this.listener = listener; }
        @Override public void start() { starts++; }

        void finish() {
            if (listener != null) {
                // Calls the end listener the set installed, with no view, as a finished animation
                // would.
                listener.onAnimationEnd(null);
            }
        }
    }

    private static Response<Object> failed(int code, String body, String message) {
        // A raw OkHttp response with this status and reason phrase, for a request to a local URL.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message(message)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        // Retrofit's Response.error rejects a raw response with a 2xx code, so callers pass error
        // codes only; the body is sent as JSON whatever it holds.
        return Response.error(ResponseBody.create(body, MediaType.get("application/json")), raw);
    }
}
