/*
 * Opens the article detail screen from an InformationBean built out of a StubServer articles row,
 * then checks the share button in both login states. Logged out, a tap starts LoginActivity;
 * logged in, it starts ShareActivity with a ShareInfo carrying the article's title and link.
 * started() pops the shadow application's started intents one at a time, so the test drains them
 * between steps.
 */
package com.elnoren.gamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.InformationBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityDetTest extends AppTest {
    static Activity open(Map<String, Object> article) {
        InformationBean info = new InformationBean();
        // Numeric values in the server's rows are read through dbl and then narrowed to int.
        info.id = (int) StubServer.dbl(article.get("id"));
        info.title = StubServer.str(article.get("title"));
        // about:blank is loaded instead of a real page, and the shadow WebView records it as the
        // last loaded URL.
        info.url = "about:blank";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivityDet.class);
        intent.putExtra("info", info);
        intent.putExtra("title", "攻略详情");
        return Robolectric.buildActivity(InformationActivityDet.class, intent).setup().get();
    }

    /**
     * Pops the next started intent; returns null once none are left.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheArticleAndSharesItForALoggedInUser() throws Exception {
        // The first article in category 4.
        Map<String, Object> article = StubServer.rows("articles", "category", 4).get(0);
        Activity det = open(article);
        assertEquals("攻略详情", ((TextView) det.findViewById(R.id.title)).getText().toString());
        assertEquals("about:blank", shadowOf((WebView) det.findViewById(R.id.information_webview)).getLastLoadedUrl());

        DbUtils.getDB().delete(UserInfo.class);                            // nobody logged in
        TestSupport.click(det.findViewById(R.id.share));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        TestSupport.login("test001", "abc12345");
        // Drains the intents that logging in started, so the next started() returns the share
        // intent.
        while (started() != null) { }                                       // what logging in opened
        try {
            TestSupport.click(det.findViewById(R.id.share));
            // The share intent appears only after a reply, so this polls with peek, which does not
            // remove the intent.
            assertTrue(TestSupport.pumpUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            Intent share = started();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            ShareInfo info = (ShareInfo) share.getSerializableExtra("shareInfo");
            assertEquals(article.get("title"), info.title);
            // The share link ends with /files/article_ followed by the article's id and .html.
            assertTrue(info.shareUrl.endsWith("/files/article_" + StubServer.str(article.get("id")) + ".html"));
        } finally {
            // Logs out even on failure, because the database is shared with later tests.
            DbUtils.getDB().delete(UserInfo.class);
        }
    }
}
