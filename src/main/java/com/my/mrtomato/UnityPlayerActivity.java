/*
 * Hosts the Unity player as the whole content view and adds public methods for showing ads,
 * opening the policy screen, reporting settings back through UnityPlayer.UnitySendMessage, and
 * exiting. onCreate starts a login at once. After a one-second delay it builds the banner,
 * reward-video and template ad objects, preloads a reward video, and shows a banner only once the
 * clock has reached a date and hour read from integer resources. Template ads share requestTime,
 * lastTime and the YuanshengShow flag, so a new request waits until 30 seconds have passed since
 * the last click or dismiss. A loaded reward video is held in mAd until it is played. Lifecycle,
 * input, memory and configuration callbacks are passed on to the UnityPlayer.
 */
package com.my.mrtomato;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.my.mrtomato.protocol.ProtocolActivity;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UnityPlayerActivity extends Activity
{

	/**
	 * Log tag used by every Log call in this class; the template error callback logs through MLog
	 * instead.
	 */
	public String TAG = "TAG";
	public static boolean noAD = true;
	/**
	 * ShowZhuxiao, ShowMoreGame, ShowEmail and ShowPolicy are read by the matching Set* methods,
	 * which reply "-1" to Unity when the flag turns the entry off.
	 */
	public static boolean ShowZhuxiao = false;
	public static  boolean ShowMoreGame=false;
	public static boolean ShowEmail = false;
	public static boolean ShowPolicy = true;
	public static final String EmailNum = String.valueOf(R.string.Company_Email);
	public Activity mActivity;
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code

    private static LinearLayout ll_banner;
    private static RelativeLayout rl_icon;
    private boolean showIcon=true;
    private String UnitId=null;

    int GGindex;
    String typeId;

    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;

    MMAdRewardVideo mAdRewardVideo;
	/**
	 * ShowVideo treats a non-null value here as a reward video that is ready to play.
	 */
	private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
	private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


	private Calendar calendar;



	private MMAdTemplate mAdTemplate;
	public ViewGroup container;
	public LinearLayout bannerView;
	public  LinearLayout templateView;

	/**
	 * requestTime is stamped on each Yuansheng call that passes the date check, and lastTime is
	 * stamped when a template ad is clicked or dismissed. Because lastTime starts at 0, the first
	 * request is never held back by the 30-second check.
	 */
	public long requestTime=0;
	public long lastTime=0;
	public boolean YuanshengShow=true;

	private MutableLiveData<MMTemplateAd> nAd = new MutableLiveData<>();



	/**
	 * Padding applied to all four sides of the template container on each request; nothing shown
	 * here changes it from 0.
	 */
	private int mSize = 0;
	private ViewGroup mBannerContainer;
	private ViewGroup mTemplateContainer;

    protected void onCreate(Bundle savedInstanceState)
    {
		// Android requires window features to be requested before any content is set, so this
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mActivity = this;

		// The possibly rewritten arguments are stored back into the intent's "unity" extra before
		// the UnityPlayer is constructed.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		MiLogin();


		// Ad setup is posted to this thread's Handler with a 1000 ms delay. Until it runs,
		// mAdBanner, mAdRewardVideo and mAdTemplate are still null.
		new Handler().postDelayed(new Runnable() {
			public void run() {

				mAdBanner = new MMAdBanner(getApplication(), "a7af3e2e8d24ab3bdea692fa0c45da0a");
				mAdBanner.onCreate();
				mAdRewardVideo = new MMAdRewardVideo(getApplication(),"a0342dace18acc3aa04c7a71afd3863d");
				mAdRewardVideo.onCreate();
				loadRewardAD();
				mAdTemplate = new MMAdTemplate(getApplication(),"32aeda31d652500829f239c34cc49141");
				mAdTemplate.onCreate();
				// The banner is loaded only once the configured date and hour have been reached;
				// it is never retried later.
				if (BeforTheDate()==false){
					showBanner();

				}
			}
		},1000);




    }

	/**
	 * Compares the current local time with year, month, day and hour resources, field by field
	 * from largest to smallest, and returns true while the configured moment is still ahead. For
	 * example, with day 10 and hour 12 configured in the current month, day 10 at 11:59 gives
	 * true, and day 10 at 12:00 or day 11 at 03:00 gives false. Minutes are ignored.
	 */
	private boolean BeforTheDate() {

		calendar = Calendar.getInstance();
		int sysYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to compare against a 1–12 month value.
		int sysMonth = calendar.get(Calendar.MONTH) + 1;
		int sysDay = calendar.get(Calendar.DATE);
		int sysHour = calendar.get(Calendar.HOUR_OF_DAY);

		int Year = getResources().getInteger(R.integer.year);
		int Month = getResources().getInteger(R.integer.month);
		int Day = getResources().getInteger(R.integer.day);
		int Hour = getResources().getInteger(R.integer.hour);

		if (sysYear < Year) {
			return true;
		} else if (sysYear > Year) {
			return false;
		} else if (sysMonth < Month) {
			return true;
		} else if (sysMonth > Month) {
			return false;
		} else if (sysDay < Day) {
			return true;
		} else if (sysDay > Day) {
			return false;
		} else if (sysHour < Hour) {
			return true;
		}
		// Reached when year, month and day are equal and the current hour is at or past the
		// configured hour, so the configured hour itself counts as reached.
		return false;
	}


	public void SetEmail(String dadaFrom, String dadaMethod, String dadaStr)
	{
		Log.e(TAG,"配置客服邮箱");
		// Replies "-1" when the mail entry is disabled; otherwise it sends the Company_Email address.
		if (ShowEmail)
		{
			UnityPlayer.UnitySendMessage(dadaFrom, dadaMethod, getString(R.string.Company_Email));
		}else
		{
			UnityPlayer.UnitySendMessage(dadaFrom, dadaMethod, "-1");
		}
	}

	/**
	 * Only the disabled case sends a reply. When ShowPolicy is true, no message goes back to Unity
	 * at all; SetMoreGame and SetZhuxiao follow the same pattern.
	 */
	public void SetPolicy(String dadaFrom, String dadaMethod, String dadaStr)
	{
		Log.e(TAG,"配置隐私政策");
		if (ShowPolicy==false)
		{
			UnityPlayer.UnitySendMessage(dadaFrom, dadaMethod, "-1");
		}
	}


	public void SetMoreGame(String dadaFrom, String dadaMethod, String dadaStr)
	{
		Log.e(TAG,"配置更多精彩");
		if (ShowMoreGame==false)
		{
			UnityPlayer.UnitySendMessage(dadaFrom, dadaMethod, "-1");
		}
	}

	public void SetZhuxiao(String dadaFrom, String dadaMethod, String dadaStr)
	{
		Log.e(TAG,"配置注销账号");
		if (ShowZhuxiao==false)
		{
			UnityPlayer.UnitySendMessage(dadaFrom, dadaMethod, "-1");
		}
	}


	/**
	 * Formats today's date in the default time zone as a four-digit year, then a two-digit month
	 * and day, joined by hyphens.
	 */
	public String GetTime(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Date());

	}

	//隐私政策
	public void Privacy()
	{
	Policy();
	}

	//隐私政策
	public void PrivacyPolicy()
	{
		Policy();
	}

	public void Policy()
	{
		Log.e(TAG,"打开隐私政策");
		// The static flag is set before ProtocolActivity is started.
		ProtocolActivity.ShowProtocol=true;
		startActivity(new Intent(mActivity,ProtocolActivity.class));
	}

	// 广告时间接口
	public Boolean GetYuansheng()
	{
		// Example: dismissed at lastTime 100000, a call at 120000 gives 20000 and returns false; a
		// call at 131000 gives 31000 and returns true.
		if (requestTime-lastTime>=30000)
		{
			return true;
		}
		return false;
	}

	/**
	 * ChaPing and OnPanelCha both go through the same date, cooldown and in-flight checks in
	 * Yuansheng.
	 */
	public void ChaPing()
	{
		Log.e(TAG,"ChaPing----->>>");
		Yuansheng();

	}

	public void OnPanelCha()
	{
		Log.e(TAG,"OnPanelCha----->>>");
		Yuansheng();

	}

	//原生广告
	public void Yuansheng()
	{
		Log.e(TAG,"EnterGameAD: ");
		// Nothing is requested before the configured time, and requestTime is left unchanged.
		if (BeforTheDate())
		{
			// 未到配置日期前不展示广告
		}else {

			//刷新游戏广告的发送时间
			requestTime = System.currentTimeMillis();

			//判断广告是否是30秒刷新一次
			if (GetYuansheng()) {

				Log.e(TAG,"不在30秒冷却内.....");

				// YuanshengShow blocks overlapping requests. It goes back to true on load error,
				// an answer with no ad, render failure, error or show.
				if (YuanshengShow==true){

					YuanshengShow = false;
					// requestAd inflates a layout and adds a content view, so it is run on the UI
					// thread through runOnUiThread.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							requestAd();

						}
					});
				}

			} else {
				Log.e(TAG, "30秒冷却时间.......");
			}
		}
	}

	//视频广告
	public void GameVideo()
	{
		Log.e(TAG,"GameVideo----->>>");

		// Same behaviour as ShowVideo, which it calls straight through.
		ShowVideo();
	}
	
	//视频广告
	public void ShowVideo()
	{
		Log.e(TAG,"ShowVideo----->>>");

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// With no ready video, the user sees a toast and a fresh load begins. A later call
				// after onRewardVideoAdLoaded stores the ad will then play it.
				if (mAd.getValue() != null) {
					showRewardAD();
				} else {
					Toast.makeText(mActivity, "视频资源加载中,请稍后再试", Toast.LENGTH_SHORT).show();
					loadRewardAD();

				}

			}
		});


	}

	//退出游戏
	public void GameExit()

	{
		//这里执行退出游戏的逻辑
		MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
			@Override
			public void onExit(int code)
			{
				// Only code 10001 ends the process; any other code returns and leaves the game
				// running.
				if (code == 10001) {
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}



		});
	}
	
	
	//小米登录
	public void MiLogin(){


		Log.e(TAG, "MiLogin: 小米登录");
		MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code,MiAccountInfo info) {
				Log.e(TAG, "finishLoginProcess:     "+code);
				// Code 0 reads the uid and session only into locals. Each -102 starts another
				// login, -12 only logs, and -18008 kills the process.
				switch (code) {
					case 0:
						Log.e(TAG, "finishLoginProcess:登陆成功");
						String uid = info.getUid();//获取用户的登陆后的UID（即用户唯一标识）
						String session = info.getSessionId();
						break;
					case -102:
						UnityPlayerActivity.this.MiLogin();
						Log.e(TAG, "finishLoginProcess:登陆失败");
						break;
					case -12:
						Log.e(TAG, "finishLoginProcess:取消登录");
						break;
					case -18008:
						android.os.Process.killProcess(android.os.Process.myPid());
						break;
					default:
						break;
				}
			}
		});



	}
	
//原生广告
	
	public void requestAd()
	{
		Log.e(TAG,"requestAd: ");

		// Every request inflates a new layout and template object. The previous ad's view is taken
		// off first, and each shown ad is added as a content view.
		if (templateView != null && templateView.getParent() != null) {
			((ViewGroup) templateView.getParent()).removeView(templateView);
		}
		templateView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_template, null);

		// ViewGroup用于显示广告
		mTemplateContainer = templateView.findViewById(R.id.template_container);

		// A new template object is built for each request, replacing the one created in onCreate.
		mAdTemplate = new MMAdTemplate(mActivity, "32aeda31d652500829f239c34cc49141");
		mAdTemplate.onCreate();
		MMAdConfig adConfig = new MMAdConfig();

		adConfig.imageHeight=1080;
		adConfig.imageWidth=1920;
		mTemplateContainer.setPadding(mSize, mSize, mSize, mSize);
		adConfig.setTemplateContainer(mTemplateContainer); // 重要步骤：拿到创建好的布局之后，将布局对象传入广告对象中

		mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
					@Override
					public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
						// Only the first ad of a non-empty list is kept. A null or empty list
						// clears the in-flight guard so the next Yuansheng call can request again.
						if (ads != null && ads.size() > 0) {
							Log.e(TAG,"onTemplateAdLoaded: "+ads);
							nAd.setValue(ads.get(0));
							SowNative();

						} else {
							mAdError.setValue(new MMAdError(-100));
							YuanshengShow=true;
						}
					}

					@Override
					public void onTemplateAdLoadError(MMAdError error) {
						Log.e(TAG,"onTemplateAdLoadError: "+error);
						YuanshengShow=true;

					}
				});
	}
	
	
	public void SowNative()
	{
		Log.e(TAG,"SowNative: ");

		// nAd is non-null here because the only caller sets it just before calling.
		nAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
			@Override
			public void onAdLoaded() {

				Log.e(TAG,"onAdLoaded: ");

			}


			@Override
			public void onAdRenderFailed() {

				Log.e(TAG,"onAdRenderFailed: ");
				YuanshengShow=true;

			}

			@Override
			public void onError(MMAdError error) {
				MLog.e("TemplateAdFragment", "code = " + error.errorCode + "msg = " + error.errorMessage);
				YuanshengShow=true;

			}

			@Override
			public void onAdShow() {

				Log.e(TAG,"onAdShow: ");
				YuanshengShow=true;
			}

			@Override
			public void onAdClicked() {

				Log.e(TAG,"onAdClicked: ");
				//刷新最后 点击的时间
				lastTime = System.currentTimeMillis();
			}

			@Override
			public void onAdDismissed() {

				Log.e(TAG,"onAdDismissed: ");
				//刷新最后 点击的时间
				lastTime = System.currentTimeMillis();

			}
		});

		// The template view fills the window and is stacked above the Unity player as an extra
		// content view, with its content placed at the bottom centre.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.BOTTOM |Gravity.CENTER_HORIZONTAL;

		addContentView(templateView, lp);

		
	}



//banner广告
	
	public void showBanner()
	{

		// A fresh banner layout is inflated on each call. Each successful load adds it as another
		// content view.
		bannerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_banner_ad, null);

		// ViewGroup用于显示广告
		mBannerContainer = bannerView.findViewById(R.id.view_ad_container);
		mBannerContainer.removeAllViews();

		MMAdConfig adConfig = new MMAdConfig();
		// 支持deeplink
		adConfig.supportDeeplink = true;
		// Requested image is 320 by 320, and the banner view is 300 wide by 45 high.
		adConfig.imageWidth = 320;
		adConfig.imageHeight = 320;
		adConfig.viewWidth = 300;
		adConfig.viewHeight = 45;
		adConfig.setBannerContainer(mBannerContainer); // 重要步骤：拿到创建好的布局之后，将布局对象传入广告对象中
		adConfig.setBannerActivity(UnityPlayerActivity.this);//必须调用，主Activity，用于在使用webview页面中回退处理
		mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> bannerAds) {

				// Only the first returned banner is shown. A load error is only logged and nothing
				// retries it.
				if (bannerAds != null && bannerAds.size() > 0) {
					mBannerAd = bannerAds.get(0);
					loadBanner();
				}
			}


			@Override
			public void onBannerAdLoadError(MMAdError errorInfo) {
				Log.e(TAG,"onBannerAdLoadError: " + errorInfo.toString());
			}
		});

	}

	public void loadBanner() {

		// None of the banner interaction callbacks do anything. The view is added wrap-content at
		// the top centre whether or not rendering later fails.
		mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
			@Override
			public void onAdShow() {


			}

			@Override
			public void onAdClicked() {


			}

			@Override
			public void onAdRenderFail(int i, String s) {


			}

			@Override
			public void onAdDismissed() {


			}
		});
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.TOP |Gravity.CENTER_HORIZONTAL;
		addContentView(bannerView, lp);
	}
	
	
	
//激励视频
	
	public void loadRewardAD() {
		Log.e(TAG,"loadRewardAD: ");
		// Requests a reward video with five rewards under a fixed reward name and user id. The
		// activity is passed so the video can play in it.
		MMAdConfig adConfig = new MMAdConfig();
		// 支持deeplink
		adConfig.supportDeeplink = true;
		adConfig.imageHeight = 1080;//高
		adConfig.imageWidth = 1820;//宽
		adConfig.viewWidth=1080;
		adConfig.viewHeight=1920;
		adConfig.rewardCount = 5; // 激励视频奖励个数，服务端回传时使用
		adConfig.rewardName="金币"; // 激励视频奖励名称，服务端回传时使用
		adConfig.userId="test1234";
		adConfig.setRewardVideoActivity(mActivity); // 激励广告播放（与插屏不同，激励广告必须作为单独的视频播放，这里需要传入Activity用于视频播放）
		// The result arrives asynchronously in mRewardVideoAdListener, which fills mAd.
		mAdRewardVideo.load(adConfig, mRewardVideoAdListener);


	}



	/**
	 * mAd is replaced only when a non-null ad arrives, and cleared once shown. A load error leaves
	 * the previous value in place.
	 */
	private  MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
		@Override
		public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

			Log.e(TAG,"====="+ad);
			if (ad != null) {
				mAd.setValue(ad);
				Log.e(TAG,"====="+mAd.getValue());
			} else {
				mAdError.setValue(new MMAdError(-100));
				Log.e(TAG,"====="+mAdError);
			}
		}

		@Override
		public void onRewardVideoAdLoadError(MMAdError error) {
		}
	};




	/**
	 * Requires mAd to be non-null, which ShowVideo checks first. The listener is attached before
	 * showAd. mAd is cleared right after, so the same ad is not shown twice. onAdShown starts
	 * preloading the next one.
	 */
	public void showRewardAD() {
		mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

			@Override
			public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

				loadRewardAD();
			}

			@Override
			public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {

				Log.e(TAG,"onAdError"+(mmRewardVideoAd+"---------"+mmAdError));

			}

			@Override
			public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {

				Log.e(TAG,"onAdVideoComplete"+mmRewardVideoAd);

			}

			@Override
			public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {


			}

			@Override
			public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {

				Log.e(TAG,"onAdClosed"+mmRewardVideoAd);

			}

			@Override
			public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
				Log.e(TAG,"onAdReward");

				// Only onAdReward notifies Unity, by calling GameVideoCallBack on the "Canvas"
				// object with an empty string. Closing or skipping without a reward sends nothing.
				UnityPlayer.UnitySendMessage("Canvas", "GameVideoCallBack", "");
				Toast.makeText(mActivity, "视频观看完毕，奖励已发放", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
				Log.e(TAG,"onAdVideoSkipped");
			}
		});
		mAd.getValue().showAd(mActivity);
		mAd.setValue(null);
	}



	protected void onNewIntent(Intent intent)
	{
		// To support deep linking, we need to make sure that the client can get access to
		// the last sent intent. The clients access this through a JNI api that allows them
		// to get the intent set on launch. To update that after launch we have to manually
		// replace the intent with the one caught here.
		setIntent(intent);
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The player is shut down before the activity's own teardown runs.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override protected void onStart()
	{
		super.onStart();
		// onStart and onResume both resume the player, and onStop and onPause both pause it. This
		// keeps the player paused whenever the activity is out of the foreground.
		mUnityPlayer.resume();
	}

	@Override protected void onStop()
	{
		super.onStop();
		mUnityPlayer.pause();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level forwards a low-memory signal; other trim levels are
		// ignored here.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE key events go straight to Unity. All others take the normal
		// dispatch path and reach onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Every key-up, back included, is injected into Unity.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }


	//监听退出键值
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the SDK exit dialog and returns false; every other key-down is injected into
		// Unity.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
				@Override
				public void onExit(int code) {
					if (code == 10001) {
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			});
		}
		return keyCode != KeyEvent.KEYCODE_BACK && mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	/*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Returns its argument unchanged. A subclass can override it to change the arguments before
	 * onCreate stores them in the intent.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}


}
