/*
 * Exercises downloads started from the detail page, from a category row and from the download
 * centre, reading progress from each game's AppInfo row in the app's database and from
 * DownloadManager observer callbacks. The statuses these tests rely on are: 1 and then 2 on the
 * way; 3 once the package is complete and the button reads 安装; 6 after a pause, when the button
 * reads 继续; 5 once the package is installed, when it reads 打开; and 4 for a row seeded as failed,
 * which the centre offers to retry. wifi() sets a connected Wi-Fi network on the shadow
 * ConnectivityManager. Without it, a tap first shows the network dialog. Both the database and the
 * manager outlive each test, so @Before clears the games used here.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.SettingInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;

import gamebox.server.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest extends AppTest {

    /**
     * x.Ext.init keeps the JVM's first Application; the manager starts the installer and keeps packages on x.app().
     * The app's database and the manager live on across tests: the games downloaded here start with no download.
     */
    @Before
    public void currentApp() throws Exception {
        // The field is static, so set is called with a null receiver; setAccessible is needed
        // because the field is not public.
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // These are the game ids the tests below download, so each test starts with no row or file
        // for them.
        for (int id : new int[]{2, 3, 6, 7}) {
            AppInfo game = new AppInfo();
            game.id = id;
            // Only the id is set; that id is what the delete is given to identify the game.
            DownloadManager.getInstance().delete(game);
        }
    }

    static AppInfo row(int id) throws Exception {
        // Returns null when the game has no row.
        return DbUtils.getDB().findById(AppInfo.class, id);
    }

    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connected Wi-Fi network, a tap opens the network dialog instead of starting
        // the download.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Downloads a game from its detail page on Wi-Fi until it is ready to install. */
    static GameDetActivity download(int id) throws Exception {
        wifi();
        GameDetActivity a = GameDetActivityTest.open(String.valueOf(id));
        // Page 0 of the detail pager is the intro page that holds the down button.
        TestSupport.click(GameDetActivityTest.page(a, 0).findViewById(R.id.down));
        // rowOrNull lets the poll continue while the row has not been written yet; the 15000 ms
        // limit covers the whole download.
        assertTrue(pumpUntil(() -> { AppInfo r = rowOrNull(id); return r != null && r.btnStatus == 3; }, 15000));
        return a;
    }

    static AppInfo rowOrNull(int id) {
        try {
            return row(id);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void downloadFromDetailGoesWaitingDownloadingInstall() throws Exception {
        final List<Integer> seen = new ArrayList<>();
        // Records only changes of status for game 2, so a sequence such as 1, 1, 2, 2, 3 is stored
        // as 1, 2, 3.
        DownloadObserver observer = (m, app) -> { if (app.id == 2 && (seen.isEmpty() || seen.get(seen.size() - 1) != app.btnStatus)) seen.add(app.btnStatus); };
        DownloadManager.getInstance().addObserver(observer);
        GameDetActivity a = GameDetActivityTest.open("2");
        View intro = GameDetActivityTest.page(a, 0);
        TestSupport.click(intro.findViewById(R.id.down));
        // not on Wi-Fi: the network dialog asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_network_ok).performClick();
        assertTrue(pumpUntil(() -> { AppInfo r = rowOrNull(2); return r != null && r.btnStatus == 3; }, 15000));
        DownloadManager.getInstance().deleteObserver(observer);

        assertEquals(1, (int) seen.get(0));
        assertEquals(2, (int) seen.get(1));
        // Only the first two and the last entries are checked, so further status changes in
        // between do not break the test.
        assertEquals(3, (int) seen.get(seen.size() - 1));
        File apk = Utils.getApkFile("2");
        assertTrue(apk.exists());
        // The row's zsize equals the byte length of the finished file.
        assertEquals(apk.length(), row(2).zsize);
        assertEquals("安装", GameDetActivityTest.text(intro, R.id.zi_down));
        // The downloading counter hides once no download is running.
        assertEquals(View.GONE, a.downloadingCount.getVisibility());

        // A second tap on a finished download starts the system installer: ACTION_VIEW with the
        // package-archive MIME type.
        TestSupport.click(intro.findViewById(R.id.down));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void pauseWhileWaitingThenContinue() throws Exception {
        wifi();
        GameDetActivity a = GameDetActivityTest.open("6");
        final View intro = GameDetActivityTest.page(a, 0);
        // As soon as game 6 reaches status 1, the observer taps the button again, so the pause
        // lands while the download is still waiting.
        DownloadObserver pauser = (m, app) -> { if (app.id == 6 && app.btnStatus == 1) intro.findViewById(R.id.down).performClick(); };
        DownloadManager.getInstance().addObserver(pauser);
        TestSupport.click(intro.findViewById(R.id.down));
        assertTrue(pumpUntil(() -> { AppInfo r = rowOrNull(6); return r != null && r.btnStatus == 6; }, 10000));
        DownloadManager.getInstance().deleteObserver(pauser);
        // A further 300 ms of pumping shows that nothing late moves the row out of status 6 after
        // the pause.
        TestSupport.pump(300);
        assertEquals(6, row(6).btnStatus);
        assertEquals("继续", GameDetActivityTest.text(intro, R.id.zi_down));

        TestSupport.click(intro.findViewById(R.id.down));
        assertTrue(pumpUntil(() -> { AppInfo r = rowOrNull(6); return r != null && r.btnStatus == 3; }, 15000));
        // After continuing, the file is complete and zsize matches its length.
        assertEquals(Utils.getApkFile("6").length(), row(6).zsize);

        // the download centre lists it; its swipe menu deletes row and package
        DownloadActivity centre = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView list = centre.listview;
        // The row is found by game id rather than by an assumed position in the centre's list.
        View item = list.getAdapter().getView(position(list, 6), null, list);
        assertEquals("安装", ((TextView) item.findViewById(R.id.home_game_download)).getText().toString());
        item.findViewById(R.id.tv_delete).performClick();
        assertNull(row(6));
        assertFalse(Utils.getApkFile("6").exists());
        // Right after the delete, game 6 is gone from the list, so position returns -1.
        assertEquals(-1, position(list, 6));
    }

    @Test
    public void installedGameOpensAndItsPackageIsDeleted() throws Exception {
        SettingInfo setting = Utils.getSettingBean();
        // delete = 1 is saved before the download, so it applies when the installed package is
        // noticed.
        setting.delete = 1;                                     // 安装后删除安装包: on
        DbUtils.getDB().saveOrUpdate(setting);
        download(3);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.xiaoxiao";
        // Registering the package name with the shadow PackageManager makes the game appear
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        DownloadActivity centre = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Opening the centre leads to status 5 within 5 s, and the package file is removed because
        // of the setting above.
        assertTrue(pumpUntil(() -> rowOrNull(3).btnStatus == 5, 5000));
        assertFalse(Utils.getApkFile("3").exists());
        ListView list = centre.listview;
        View item = list.getAdapter().getView(position(list, 3), null, list);
        assertEquals("打开", ((TextView) item.findViewById(R.id.home_game_download)).getText().toString());
    }

    /** In the centre, 重试 fetches a new link: one asked while the row turns to another game downloads the game asked for; one refused can be asked again. */
    @Test
    public void retryAfterTheRowIsReboundAndAfterARefusedLink() throws Exception {
        wifi();
        // Rows for games 2 and 3 are written straight into the database with status 4, so the
        // centre lists them without a download.
        for (int id : new int[]{2, 3}) {
            AppInfo failed = new AppInfo();
            failed.id = id;
            failed.btnStatus = 4;
            DbUtils.getDB().saveOrUpdate(failed);
        }
        DownloadActivity centre = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView list = centre.listview;
        View item = list.getAdapter().getView(position(list, 3), null, list);
        item.findViewById(R.id.home_game_download).performClick();
        // item is passed as convertView, so the same row view is rebound to game 2 while game 3's
        // link request is still pending.
        list.getAdapter().getView(position(list, 2), item, list);          // the row now shows game 2
        assertTrue(pumpUntil(() -> rowOrNull(3).btnStatus == 3, 15000));
        // Although the rebound row shows game 2, the late link downloaded game 3, and game 2 still
        // has status 4.
        assertEquals(4, row(2).btnStatus);

        java.util.Map<String, Object> game = StubServer.row("games", "id", 2);
        // xia_status 0 makes the server refuse game 2's link; the old value is put back in
        // finally.
        Object was = game.put("xia_status", 0);
        try {
            item.findViewById(R.id.home_game_download).performClick();
            // settle lets the refused reply run before the route's data is restored.
            TestSupport.settle();
        } finally {
            game.put("xia_status", was);
        }
        // After the refusal, the same button can ask again, and this time game 2 downloads to
        // status 3.
        item.findViewById(R.id.home_game_download).performClick();
        assertTrue(pumpUntil(() -> rowOrNull(2).btnStatus == 3, 15000));
    }

    /**
     * Linear search by AppInfo.id over the adapter's items; returns -1 when the id is absent.
     */
    static int position(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AppInfo) list.getAdapter().getItem(i)).id == id) return i;
        }
        return -1;
    }

    /** The rows of category 2 (策略卡牌): games 2 and 7. */
    static ListView categoryRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCategoryActivity.class).putExtra("name", "策略卡牌").putExtra("id", "2");
        GameCategoryActivity a = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
        // Waits until the adapter is set and holds both of category 2's games.
        assertTrue(pumpUntil(() -> a.gameList.getAdapter() != null && a.gameList.getAdapter().getCount() == 2, 10000));
        return a.gameList;
    }

    @Test
    public void offWifiACancelledDownloadAsksAgain() {
        // wifi() is not called here, so each tap asks through the network dialog.
        ListView list = categoryRows();
        View button = list.getAdapter().getView(0, null, list).findViewById(R.id.home_game_download);
        button.performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.btn_network_cancel).performClick();
        TestSupport.click(button);
        // After a cancel, the second tap must show a new dialog, not the cancelled one.
        assertNotSame(asked, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is cancelled so that none stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_network_cancel).performClick();
    }

    @Test
    public void aCategoryRowAsksAgainAfterAFailedLinkAndALateLinkStartsTheGameItWasAskedFor() {
        wifi();
        ListView list = categoryRows();
        View row = list.getAdapter().getView(0, null, list);
        // While this tap runs, the down/down route answers 404, so the first link request fails.
        TestSupport.answering("down/down", req -> StubServer.fail(404, "no link"),                  // no link comes
                () -> row.findViewById(R.id.home_game_download).performClick());
        // A second tap on the same row asks for the link again.
        row.findViewById(R.id.home_game_download).performClick();
        // The row view is rebound to game 7 before the second link comes back.
        list.getAdapter().getView(1, row, list);                         // the row shows game 7 before the link comes
        assertTrue(pumpUntil(() -> { AppInfo r = rowOrNull(2); return r != null && r.btnStatus == 3; }, 15000));
        // The link downloads game 2, the game it was asked for, and game 7 gets no row.
        assertNull(rowOrNull(7));
    }
}
