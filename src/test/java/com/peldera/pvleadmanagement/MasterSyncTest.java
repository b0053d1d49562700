/*
 * Runs SyncService under Robolectric against the class-rule HTTP server and checks which table
 * downloads it asks for, what it writes to the local database and which broadcasts it sends.
 * Before each test the local table versions are set to exactly what the server's master call
 * returns. A test therefore causes a download only by lowering one version with olderThanServed or
 * by leaving one out. startSync builds and starts the service, and runUntil pumps the main looper
 * until a condition holds. The assertions then read the server's request log, the application's
 * broadcast intents and the stored versions.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.data.api.appdata.TableData;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.financier.FinancierData;
import com.peldera.pvleadmanagement.data.api.master.MasterRequest;
import com.peldera.pvleadmanagement.data.api.master.MasterResponse;
import com.peldera.pvleadmanagement.data.api.master.Table;
import com.peldera.pvleadmanagement.service.SyncService;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiConfig;
import unnamed.AppDatabase;
import unnamed.BrandTableContract;
import unnamed.RetrofitClient;
import unnamed.RowCounter;
import unnamed.SyncApi;

/** SyncService against the backend stand-in: which tables it fetches, what it stores and says. */
@RunWith(RobolectricTestRunner.class)
public class MasterSyncTest {
    /**
     * One server serves every test in the class, so its request log is shared and is cleared
     * before each test's own checks.
     */
    @ClassRule
    public static final StandInServer SERVER = new StandInServer();

    private AppDatabase db;
    /**
     * The tables of the master answer fetched in setup, kept as the reference versions that the
     * tests lower, compare against or leave out.
     */
    private List<Table> served;

    @Before
    public void localMastersAsServed() throws IOException {
        db = AppDatabase.provider.getInstance();
        // The database comes from a shared provider, so it is wiped here to keep rows and versions
        // from an earlier test out of this one.
        db.clearAll();
        // The flag is static and outlives a test; the last test leaves it true, so it is reset
        // here before every test.
        SyncService.Companion.setVcSyncDone(false);
        SERVER.clearRequests();
        // Asks for the master list through the same SyncApi the service uses, with an empty first
        // argument and an empty MasterRequest, and expects a non-null body.
        served = RetrofitClient.getClient(ApiConfig.getBaseUrl(), null).create(SyncApi.class)
                .getMaster("", new MasterRequest()).execute().body().getTables();
        // Storing every served table makes the local versions equal to the served ones, so a sync
        // with nothing lowered fetches no table.
        for (Table table : served) {
            db.saveTableVersion(table);
        }
        // the stand-in's log line of this call can come after the answer: wait for it before clearing
        runUntil(() -> SERVER.requests().contains("POST /api/get/master/ 200"));
        // After this clear, the request log holds only the calls the test's own sync makes.
        SERVER.clearRequests();
    }

    @Test
    public void syncOnDemandFetchesTheNewerTableThenNothing() {
        // Served version minus one makes brand the only table behind, so a sync should fetch brand
        // and nothing else.
        db.saveTableVersion(olderThanServed("brand"));

        startSync();
        runUntil(() -> broadcasts().contains("VC_SYNC_COMPLETED"));
        assertEquals(served("brand").getVersion(), version("brand"));
        assertEquals(2, RowCounter.countRows(db.getHelper().getReadableDatabase(), BrandTableContract.tableName));
        // The exact list also checks the order: the master call comes first, then exactly one
        // table request.
        assertEquals(Arrays.asList("POST /api/get/master/ 200", "GET /api/sync/table/brand/ 200"), SERVER.requests());

        SERVER.clearRequests();
        // Everything is current now, so the second service should make only the master call and
        // then stop itself.
        SyncService second = startSync();
        runUntil(() -> shadowOf(second).isStoppedBySelf());
        assertEquals(Arrays.asList("POST /api/get/master/ 200"), SERVER.requests());
    }

    @Test
    public void financierFileIsDownloadedAndStored() {
        db.saveTableVersion(olderThanServed("financier"));

        startSync();
        runUntil(() -> broadcasts().contains("FIN_SYNC_COMPLETED"));
        assertTrue(broadcasts().contains("FIN_SYNC_STARTED"));
        // The stored financier content is the failure message, so a failed check shows what was
        // saved.
        assertTrue(db.getFinancier(), db.getFinancier().contains("Metro Finance"));
        assertEquals(served("financier").getVersion(), version("financier"));
    }

    @Test
    public void financierWithoutALocalVersionIsDownloaded() {
        // Wiping and re-saving every table except financier leaves financier with no local
        // version, so version("financier") gives -1 until the sync stores one.
        db.clearAll();
        for (Table table : served) {
            if (!table.getName().equals("financier")) {
                db.saveTableVersion(table);
            }
        }

        startSync();
        runUntil(() -> broadcasts().contains("FIN_SYNC_COMPLETED"));
        assertTrue(db.getFinancier(), db.getFinancier().contains("Metro Finance"));
        assertEquals(served("financier").getVersion(), version("financier"));
    }

    @Test
    public void theQualifyScreenOffersTheFinanciersTheSyncStored() {
        db.saveTableVersion(olderThanServed("financier"));
        startSync();
        runUntil(() -> broadcasts().contains("FIN_SYNC_COMPLETED"));

        QualifyFragment qualify = QualifyFragment.Companion.newInstance(new LOBAndPPLData(), false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so requireView returns the fragment's view on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, qualify).commitNow();
        ListAdapter offered = ((AutoCompleteTextView) qualify.requireView().findViewById(R.id.ac_financier)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < offered.getCount(); i++) {
            // Each adapter item is read as FinancierData, so the check fails with a
            // ClassCastException if the field offers anything else.
            names.add(((FinancierData) offered.getItem(i)).getNAME_s());
        }
        assertTrue(names.toString(), names.contains("Metro Finance"));
    }

    @Test
    public void onlyTablesWithAHigherServedVersionAreTaken() {
        // Local versions against the served ones below: mileage is 1 against 2 (behind),
        // model_year is 3 against 3 and vc_number is 5 against 5 (equal), and referral_type is 4
        // against 2 (ahead).
        db.saveTableVersion(new Table("mileage", "", 1, ""));
        db.saveTableVersion(new Table("model_year", "", 3, ""));
        db.saveTableVersion(new Table("referral_type", "", 4, ""));
        db.saveTableVersion(new Table("vc_number", "", 5, ""));
        // The service is created but not started, so no master request is made and
        // processMasterResponse gets a hand-made response instead.
        SyncService service = Robolectric.buildService(SyncService.class).create().get();

        service.processMasterResponse(new MasterResponse("sync_required", Arrays.asList(
                new Table("mileage", "", 2, ""), new Table("model_year", "", 3, ""),
                new Table("referral_type", "", 2, ""), new Table("vc_number", "", 5, ""))), db.getTableVersions());

        // Only mileage has a higher served version, so exactly one table call is counted.
        assertEquals(1, service.getCallCounter());
        assertEquals(2, version("mileage"));
        assertEquals(3, version("model_year"));
        // The served 2 is lower than the local 4, and the stored version stays 4.
        assertEquals(4, version("referral_type"));
        assertTrue(SyncService.Companion.getVcSyncDone());
    }

    private SyncService startSync() {
        // The intent carries no extras; startCommand(0, 1) passes no flags and start id 1.
        SyncService service = Robolectric.buildService(SyncService.class, new Intent()).create().startCommand(0, 1).get();
        // A service that stopped itself right away has not begun the sync the callers wait for.
        assertFalse(shadowOf(service).isStoppedBySelf());
        return service;
    }

    private Table served(String name) {
        // get() throws NoSuchElementException when the server did not list that name.
        return served.stream().filter(t -> t.getName().equals(name)).findFirst().get();
    }

    private Table olderThanServed(String name) {
        Table table = served(name);
        // Keeps the served URLs and lowers only the version, for example served 7 becomes local 6.
        return new Table(name, table.getUrl(), table.getVersion() - 1, table.getFinancier_json_url());
    }

    /**
     * Scans the stored versions by name and returns -1 when that table has no stored row.
     */
    private int version(String name) {
        for (TableData table : db.getTableVersions()) {
            if (table.getName().equals(name)) {
                return table.getVersion();
            }
        }
        return -1;
    }

    private static List<String> broadcasts() {
        // The actions of all broadcasts sent through the application so far in this test, in the
        // order they were sent.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Lets the main looper, the AsyncTasks and the calls run until done holds (at most 30 s). */
    private static void runUntil(BooleanSupplier done) {
        // The 30-second deadline is wall-clock time, because the server and the service's
        // background work run in real time.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; stand-in answered " + SERVER.requests());
            }
            // Advances the paused main looper by 50 ms so that posted and delayed work runs; the
            // sleep below gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
