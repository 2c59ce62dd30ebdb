/*
 * Robolectric tests that drive MainActivity, readmeActivity and demo against a local UpdateServer
 * serving a temporary folder. Each test writes the files the server should answer and stores a run
 * count. It then builds MainActivity and clicks buttons, checking the dialogs, toasts, logs and
 * started intents. Saved settings are read through a ConfigStore on the same preference file the
 * app writes, so the assertions see what the app stored.
 */
package com.torlaren.wchw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lldd.cwwang.JNIgetvaluehelper;
import com.solvefen.core.ConfigStore;
import com.solvefen.core.UpdateUtils;
import com.sun.net.httpserver.HttpServer;
import com.torlaren.wchw.eng52.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String PAID = "需要升级到付费版本";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;
	String base;
	ConfigStore config;

	@Before
	public void setUp() throws Exception {
		// With this executor, doInBackground runs at once on the calling thread, but results are
		// still posted to the main looper, which is why download() idles that looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system pick a free port, which the next line reads back.
		server = UpdateServer.start(0, folder.getRoot());
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// serverUrl is static, so every test points the app's update check at its own server
		// again.
		UpdateUtils.serverUrl = base + "/UpdateForm.aspx";
		config = new ConfigStore(RuntimeEnvironment.getApplication(), "dawanconfig");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	void serve(String name, String text) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
	}

	void serveUpdate(boolean payUse) throws Exception {
		// The values are JSON literals, so the quotes stay part of the text. For example, true
		// gives "ispayuse":true in the answer, and that flag decides whether the paid dialog
		// appears.
		serve("update.properties", "versionstr=\"2.0 高品质版\"\nminversion=2\nisshowad=\"1\"\nmustupdate=true\nispayuse=" + payUse);
	}

	MainActivity start(int times) {
		// The count is stored before the activity is built, so its onCreate sees it.
		config.putInt("times", times);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	<T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) {
		// Robolectric only records a started intent, so open() checks the intent's target and then
		// builds that activity from the intent itself.
		from.findViewById(button).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static ShadowAlertDialog dialog() {
		// This returns null when no AlertDialog has been shown in the current test.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog);
	}

	static File download(Activity activity) {
		// A dialog with a positive button must already be showing, or this throws.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the posted onPostExecute is what either starts the installer or shows the
		// failure alert.
		shadowOf(Looper.getMainLooper()).idle();
		Intent installer = shadowOf(activity).getNextStartedActivity();
		// Null means no activity was started, that is, the download failed.
		if (installer == null)
			return null;
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		return new File(installer.getData().getPath());
	}

	void assertInstalls(Activity activity, String name) throws Exception {
		File apk = download(activity);
		assertEquals(name, apk.getName());
		// The saved file must match the served file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void mainScreenShowsStartAndHelp() {
		MainActivity activity = start(0);
		assertEquals("开始", ((Button) activity.findViewById(R.id.startBn)).getText().toString());
		assertEquals("帮助", ((Button) activity.findViewById(R.id.readmeBn)).getText().toString());
		assertTrue(activity.findViewById(R.id.readmeBn).isShown());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.getpubBn).getVisibility());
	}

	@Test
	public void helpOpensFirstLayoutAndReturnFinishesIt() {
		Activity readme = open(start(0), R.id.readmeBn, readmeActivity.class).get();
		// At a run count of 0, the help layout has no download button.
		assertNull(readme.findViewById(R.id.downBn));
		readme.findViewById(R.id.returnButton).performClick();
		assertTrue(readme.isFinishing());
	}

	@Test
	public void firstBackShowsToast() {
		start(0).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateCheckSavesUrlAndOffersPaidUpdate() throws Exception {
		serveUpdate(false);
		MainActivity activity = start(1);
		// The saved URL is the server base taken from DownLoadUrl.
		assertEquals(base, config.getString(UpdateUtils.urlKey));
		// The app appends /1210.apk to that base to build the download URL.
		assertEquals(base + "/1210.apk", activity.updateInfo.getDownloadUrl());
		assertEquals("2.0 高品质版", activity.updateInfo.getVersionText());
		// With ispayuse false, no dialog is offered.
		assertNull(dialog());
		serveUpdate(true);
		// A second MainActivity reads the new answer and, with ispayuse true, shows the paid
		// dialog.
		start(1);
		assertEquals(PAID, dialog().getTitle());
		assertEquals("2.0 高品质版", dialog().getMessage());
	}

	@Test
	public void updateCheckErrorsSaveNothing() {
		// No update.properties is served yet, so this first check gets a 404.
		MainActivity activity = start(1);
		server.stop(0);
		// With the server stopped, this second check cannot connect; neither failure stores a URL
		// or shows a dialog.
		start(1);
		assertEquals("", config.getString(UpdateUtils.urlKey));
		assertEquals("", activity.updateInfo.getDownloadUrl());
		assertNull(dialog());
	}

	@Test
	public void paidUpdateDownloadStartsInstaller() throws Exception {
		serveUpdate(true);
		serve("1210.apk", "paid apk");
		assertInstalls(start(1), "1210.apk");
	}

	@Test
	public void helpScreenDownloadsEbook() throws Exception {
		serveUpdate(false);
		serve("ebook.apk", "ebook");
		// At a run count of 4, the help screen shows downBn.
		Activity readme = open(start(4), R.id.readmeBn, readmeActivity.class).get();
		readme.findViewById(R.id.downBn).performClick();
		assertTrue(dialog().getMessage().toString().startsWith("郎朗点读机是所有书本的汇集版本"));
		assertInstalls(readme, "ebook.apk");
	}

	@Test
	public void failedDownloadTellsUserAndInstallsNothing() throws Exception {
		serveUpdate(false);
		Activity readme = open(start(4), R.id.readmeBn, readmeActivity.class).get();
		readme.findViewById(R.id.downBn).performClick();
		// ebook.apk is not served, so the GET answers 404, the task returns null and nothing is
		// installed.
		assertNull(download(readme));
		assertEquals("下载失败", dialog().getTitle());
	}

	@Test
	public void startOpensReader() {
		MainActivity main = start(0);
		Activity reader = open(main, R.id.startBn, demo.class).get();
		// Opening the reader hands the main activity's handler and a package name to
		// JNIgetvaluehelper.
		assertSame(main.handler, JNIgetvaluehelper.handler);
		assertEquals("lldd_ver10", JNIgetvaluehelper.packageName);
		View content = ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
		// demo's content is the view returned by its onCreateView.
		assertTrue(content instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void startWithoutNetworkShowsAlert() {
		MainActivity main = start(5);
		// Marking the default network inactive makes the start button show an alert instead of
		// opening the reader.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		main.findViewById(R.id.startBn).performClick();
		assertEquals("未连接网络", dialog().getTitle());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void startWithMustUpdateShowsPaidUpdate() {
		MainActivity main = start(0);
		// Setting both flags by hand makes the start button offer the paid update and not open the
		// reader.
		main.updateInfo.payUse = main.updateInfo.mustUpdate = true;
		main.findViewById(R.id.startBn).performClick();
		assertEquals(PAID, dialog().getTitle());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void readerCountsRunsAndKeepsOneAdChain() {
		ActivityController<demo> reader = open(start(0), R.id.startBn, demo.class);
		// Opening the reader raises the stored count from 0 to 1, and each later resume raises it
		// again.
		assertEquals(1, config.getInt("times"));
		reader.pause().resume();
		assertEquals(2, config.getInt("times"));
		// This moves the main looper's clock forward 200 seconds, running every ad post due by
		// then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
		long ads = ShadowLog.getLogsForTag("aaaaaaa").stream().filter(log -> log.msg.startsWith("show ad")).count();
		// After two resumes, the count must still be exactly 3 "show ad" logs.
		assertEquals(3, ads);
	}
}
