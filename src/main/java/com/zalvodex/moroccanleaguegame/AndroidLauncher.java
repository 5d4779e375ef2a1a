/*
 * Hosts the game in an Android activity that also acts as its settings store and ad service.
 * onCreate stacks the libGDX game view under a bottom banner and then starts the consent flow.
 * Once consent allows ad requests, initAds loads the banner and three full-screen ad formats; each
 * format sits in a field that stays null until it has loaded. The show methods run on the UI
 * thread, keep a progress dialog up for two seconds, then show the ad; their callbacks clear the
 * field and, on dismissal, reload it. Settings calls use a Preferences object that only flush
 * assigns, with tables and rows stored as JSON strings.
 */
package com.zalvodex.moroccanleaguegame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Json;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.ads.metadata.MetaData;

import app.game.AdService;
import app.game.MainGame;
import app.game.SettingsStore;

import app.match.Team;

import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidLauncher extends AndroidApplication implements SettingsStore, AdService  {
	/**
	 * Built in onCreate before consent is asked; it is only given an ad request by loadBanner from
	 * initAds.
	 */
	protected AdView bannerAd;
	private String interstitialAdUnitId = "INTERSTITIAL_AD_UNIT_ID";
	private String bannerAdUnitId = "BANNER_AD_UNIT_ID";
	private RewardedAd rewardedAd;
	protected RewardedInterstitialAd rewardedInterstitialAd;
	private String rewardedAdUnitId = "REWARDED_AD_UNIT_ID";
	/**
	 * Built in the constructor with no explicit looper, so it is bound to the looper of the thread
	 * that constructs the activity, and setBannerVisible posts to it.
	 */
	Handler handler;
	/**
	 * True after an interstitial is closed or fails to show, and reset to false when any
	 * interstitial load completes, whether it succeeds or fails.
	 */
	private boolean interstitialDismissed;
	/**
	 * Written by the reward listeners of both rewarded formats and by setRewardEarned.
	 */
	private boolean rewardEarned;
	protected InterstitialAd interstitialAd;
	private Preferences preferences;
	/**
	 * Both requestConsent and onConsentUpdated can call initAds, and this flag makes the SDK start
	 * and the ad loads happen at most once.
	 */
	private final AtomicBoolean initStarted = new AtomicBoolean(false);
	protected View gameView;
	/**
	 * Assigned in requestConsent, which must run before onConsentUpdated reads it.
	 */
	private ConsentInformation consentInformation;
	
	static {
		// Loads the libGDX native library when the class is initialised, before any game view is
		// created.
		System.loadLibrary("gdx");
	}
	
	private static void logConsentError(FormError formError) {
		Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
	}
	private void requestConsent(){
		// Writes two consent flags into Unity Ads metadata, and commits each MetaData object on
		// its own.
		MetaData metaData = new MetaData(this);
		metaData.set("gdpr.consent", true);
		metaData.commit();
		MetaData metaData2 = new MetaData(this);
		metaData2.set("privacy.consent", true);
		metaData2.commit();
		
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().setUnderAgeOfConsent(false).build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// On a successful update, the consent form is loaded and shown only if required; an error
		// is only logged.
		consentInformation.requestConsentInfoUpdate(this, params, () -> loadConsentForm(), formError -> logConsentError(formError));


		// Also checked straight away, so consent stored from an earlier run lets ads start without
		// waiting for the update callback.
		if (consentInformation.canRequestAds()) {
			initAds();
		}

	}
	/**
	 * Builds a standard-size black banner anchored to the bottom of the parent RelativeLayout; no
	 * ad is requested here.
	 */
	private AdView createBannerAd() {

		this.bannerAd = new AdView(this);
		this.bannerAd.setAdSize(AdSize.BANNER);
		this.bannerAd.setAdUnitId(bannerAdUnitId);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.bannerAd.setLayoutParams(adParams);
		this.bannerAd.setBackgroundColor(Color.BLACK);
		return this.bannerAd;
	}

	private View createGameView(AndroidApplicationConfiguration cfg) {
		// The activity is passed as both constructor arguments, and initializeForView wraps the
		// game in a view that fills the parent.
		MainGame mainGame = new MainGame(this, this);
		this.gameView = initializeForView(mainGame, cfg);
		RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		this.gameView.setLayoutParams(gameParams);

		return this.gameView;
	}

	private void initAds() {
		// getAndSet returns the previous value, so only the first caller sees false and goes on.
		if (this.initStarted.getAndSet(true))
			return;

		MobileAds.initialize(this);
		loadRewardedInterstitial();
		loadRewardedAd();
		loadInterstitial();
		// bannerAd is already set here, because requestConsent, the only way into this method, is
		// called after createBannerAd in onCreate.
		loadBanner(this.bannerAd);
	}

	/**
	 * Runs after the consent form closes or is not needed; an error is logged but the ad check
	 * still runs.
	 */
	private void onConsentUpdated(FormError formError) {
		if (formError != null) {
			Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
		}

		if (consentInformation.canRequestAds()) {
			initAds();
		}
	}

	private void loadConsentForm() {
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, (formError) -> onConsentUpdated(formError));
	}

	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads asynchronously; the callback stores the ad or null, and isInterstitialLoaded
		// reports exactly that.
		InterstitialAd.load(this, interstitialAdUnitId, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						AndroidLauncher.this.interstitialAd = interstitialAd;
						// A fresh ad clears the dismissed flag left over from the previous
						// showing.
						AndroidLauncher.this.interstitialDismissed = false;
						Log.i("ContentValues", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i("ContentValues", loadAdError.getMessage());
						AndroidLauncher.this.interstitialAd = null;
						AndroidLauncher.this.interstitialDismissed = false;


					}
				});
	}

	public AndroidLauncher() {
		// Message 1 shows the banner, message 0 hides it.
		this.handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Any other message code is ignored.
				switch (msg.what) {
				case 0:
					bannerAd.setVisibility(View.GONE);
					break;
				case 1:
					bannerAd.setVisibility(View.VISIBLE);
					break;
				};

			}

		};
	}
	// Refuses to run under any other package name.
	private void verifyPackageName() {
		if (getPackageName().compareTo("com.sa" + "mple" + "studio.moroccan" + "leaguegame") != 0) {
			// throw null raises a NullPointerException, which ends onCreate.
			throw null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		verifyPackageName();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		// The title and fullscreen window settings come before setContentView, because
		// requestWindowFeature must be called before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(//
				WindowManager.LayoutParams.FLAG_FULLSCREEN, //
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		layout.setLayoutParams(layoutParams);

		createBannerAd();
		this.useImmersiveMode(false);
		layout.addView(this.createGameView(cfg)); // Important that this is first, draw order
		layout.addView(this.bannerAd); // Important that this is last, draw order

		this.setContentView(layout);
		// Called last, so that bannerAd and the content view already exist if consent leads
		// straight to initAds.
		requestConsent();
	}

	private void loadBanner(AdView banner) {
		AdRequest adRequest = new AdRequest.Builder().build();
		banner.loadAd(adRequest);
	}

	/**
	 * Reports whether a rewarded interstitial is loaded. showRewardedInterstitial is what shows it.
	 */
	@Override
	public boolean isRewardedInterstitialLoaded() {
		return rewardedInterstitialAd == null ? false:true;
	}

	@Override
	public void shareGame() {
		// Sends a plain-text share whose subject is in Arabic and whose text carries the store
		// link for the running package; it is started directly, without a chooser.
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		String subject = "مشاركة لعبة الدوري المغربي";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() + " مرحبا، سأشارك اليوم معكم لعبة الدوري المغربي، إنها لعبة ممتعة للغاية، يمكنك تحميلها من هنا :");
		sharingIntent.setType("text/plain");
		startActivity(sharingIntent);
	}

	/**
	 * True once a reward was earned from either rewarded format. Only setRewardEarned changes it
	 * back.
	 */
	@Override
	public boolean isRewardEarned() {
		return rewardEarned;
	}

	@Override
	public void showRewardedInterstitial() {
		// The body runs on the UI thread because the dialog and the ad show need it; the try only
		// covers posting the runnable.
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (AndroidLauncher.this.rewardedInterstitialAd != null) {
						final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads",
								"Showing ads...", true);
						// The Handler is created on the UI thread, so the show runs there 2000 ms
						// after the dialog appears.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								AndroidLauncher.this.rewardedInterstitialAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
									public void onUserEarnedReward(RewardItem rewardItem) {
										// Handle the reward.
										Log.d("ContentValues", "The user earned the reward.");
										int rewardAmount = rewardItem.getAmount();
										String rewardType = rewardItem.getType();
										AndroidLauncher.this.rewardEarned = true;
									}
								});
								// The callback is attached right after show, so its dismiss and
								// failure handlers cover this showing.
								AndroidLauncher.this.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

									@Override
									public void onAdDismissedFullScreenContent() {
										super.onAdDismissedFullScreenContent();
										if (progress != null)
											progress.dismiss();
										// Clearing the reference keeps isRewardedInterstitialLoaded false
										// until the reload completes.
										AndroidLauncher.this.rewardedInterstitialAd = null;
										loadRewardedInterstitial();
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										super.onAdFailedToShowFullScreenContent(adError);
										if (progress != null)
											progress.dismiss();
										// A failed show clears the ad without reloading. The next
										// showRewardedInterstitial call starts the load.
										AndroidLauncher.this.rewardedInterstitialAd = null;
									}
								});

							}
						}, 2000);
					}

					else {
						// With no ad ready, nothing is shown and a load starts, so a later call
						// can show the result.
						AndroidLauncher.this.loadRewardedInterstitial();
					}

				}

			});
		} catch (Exception e1) {

		}
	}

	/**
	 * Shows the rewarded ad with the same dialog and delay as showRewardedInterstitial.
	 */
	@Override
	public void showRewarded() {

		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (AndroidLauncher.this.rewardedAd != null) {
						final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads",
								"Showing ads...", true);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								AndroidLauncher.this.rewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
									public void onUserEarnedReward(RewardItem rewardItem) {
										// Handle the reward.
										Log.d("ContentValues", "The user earned the reward.");
										int rewardAmount = rewardItem.getAmount();
										String rewardType = rewardItem.getType();
										AndroidLauncher.this.rewardEarned = true;
									}
								});
								AndroidLauncher.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

									@Override
									public void onAdDismissedFullScreenContent() {
										super.onAdDismissedFullScreenContent();
										if (progress != null)
											progress.dismiss();
										// Cleared before the reload, so isRewardedLoaded stays
										// false until the new ad arrives.
										AndroidLauncher.this.rewardedAd = null;
										loadRewardedAd();
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										super.onAdFailedToShowFullScreenContent(adError);
										if (progress != null)
											progress.dismiss();
										// A failed show leaves no ad and does not reload; the next
										// showRewarded call starts a load.
										AndroidLauncher.this.rewardedAd = null;
									}
								});

							}
						}, 2000);
					}

					else {
						// Nothing is shown now; a load starts for a later call.
						AndroidLauncher.this.loadRewardedAd();
					}

				}

			});
		} catch (Exception e1) {

		}
	}

	@Override
	public void putTable(String name, Team[][] array) {
		Json serializer = new Json();
		// Serialises the two-dimensional team array with libGDX Json, and flush writes the
		// preferences out at once.
		String arrayText = serializer.toJson(array, Team[][].class);
		preferences.putString(name, arrayText);
		preferences.flush();

	}

	@Override
	public boolean isInterstitialLoaded() {

		if (this.interstitialAd == null) {
			return false;
		}
		return true;
	}
	@Override
	public String getStoreUrl(String token) {

		// Appends token to the fixed package prefix of the store link, so the token x yields a
		// listing id ending in samplestudio.x.
		return "https://play.google.com/store/apps/details?id=com.samplestudio." + token;
	}
	@Override
	public Team[][] getTable(String name) {
		Json serializer = new Json();
		// A missing key gives an empty string, and any exception while parsing is turned into a
		// null return, so callers must handle null.
		String arrayText = preferences.getString(name, "");
		try {
			return serializer.fromJson(Team[][].class, arrayText);
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public Team[] getRow(String name) {
		Json serializer = new Json();
		String arrayText = preferences.getString(name, "");
		// Unlike getTable, a parse exception here is not caught and reaches the caller.
		return serializer.fromJson(Team[].class, arrayText);
	}

	@Override
	public void putString(String name, String value) {
		// Each put method flushes straight after writing, so the value is persisted before the
		// call returns.
		preferences.putString(name, value);
		preferences.flush();
	}

	@Override
	public boolean getBoolean(String name, boolean defaultValue) {
		return preferences.getBoolean(name, defaultValue);
	}

	@Override
	public void putInteger(String name, int value) {
		preferences.putInteger(name, value);
		preferences.flush();
	}

	@Override
	public Float getFloat(String name) {
		// The primitive float from Preferences is autoboxed into the Float return type.
		return preferences.getFloat(name);
	}

	@Override
	public String getString(String name) {
		return preferences.getString(name);
	}

	@Override
	public void putBoolean(String name, boolean newValue) {
		preferences.putBoolean(name, newValue);
		preferences.flush();
	}

	@Override
	public int getInteger(String name) {
		return preferences.getInteger(name);
	}

	@Override
	public void putFloat(String name, Float newValue) {
		preferences.putFloat(name, newValue);
		preferences.flush();
	}

	@Override
	public void flush() {
		// Opens the preferences named MoroccanLeague and writes nothing; this is the only
		// assignment of preferences, so it must run before any get or put here.
		preferences = Gdx.app.getPreferences("MoroccanLeague");
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity tears down.
		if (this.bannerAd != null) {
			this.bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.bannerAd != null) {
			// The banner is paused before the activity pauses, and onResume resumes it only after
			// the activity has resumed.
			this.bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.bannerAd != null) {
			this.bannerAd.resume();
		}
	}

	@Override
	public boolean isRewardedLoaded() {
		// Checks the rewarded field only; that field is cleared after each showing or failed show.
		return rewardedAd == null ? false : true;
	}

	/**
	 * Sets the reward flag that isRewardEarned returns.
	 */
	@Override
	public void setRewardEarned(boolean earned) {
		this.rewardEarned = earned;
	}

	@Override
	public void setBannerVisible(boolean visible) {
		// true maps to message 1 and false to 0, so a call from the game's thread changes the view
		// on the handler's thread.
		handler.sendEmptyMessage(visible ? 1 : 0);

	}

	public void loadRewardedAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The callback stores the loaded ad or null, and showRewarded and isRewardedLoaded read
		// that field.
		RewardedAd.load(this, rewardedAdUnitId, adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedAd ad) {
				rewardedAd = ad;
				Log.d("ContentValues", "Ad was loaded.");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d("ContentValues", loadAdError.getMessage());
				rewardedAd = null;
			}
		});
	}

	/**
	 * Both outcomes set interstitialDismissed to true, which isInterstitialDismissed returns. A failed show
	 * does not reload.
	 */
	@Override
	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (AndroidLauncher.this.interstitialAd != null) {

					final ProgressDialog progress = ProgressDialog.show(AndroidLauncher.this, "Ads", "Showing ads...",
							true);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// The show call comes after the 2000 ms delay, with the progress
							// dialog still on screen.
							AndroidLauncher.this.interstitialAd.show(AndroidLauncher.this);
							AndroidLauncher.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

								@Override
								public void onAdDismissedFullScreenContent() {
									super.onAdDismissedFullScreenContent();
									AndroidLauncher.this.interstitialDismissed = true;
									if (progress != null)
										progress.dismiss();
									// Cleared before loadInterstitial, so isInterstitialLoaded
									// stays false until the next load finishes.
									AndroidLauncher.this.interstitialAd = null;
									loadInterstitial();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									super.onAdFailedToShowFullScreenContent(adError);
									AndroidLauncher.this.interstitialDismissed = true;
									if (progress != null)
										progress.dismiss();
									AndroidLauncher.this.interstitialAd = null;
								}
							});

						}
					}, 2000);

				} else {
					// No ad is ready, so nothing is shown and no dismissed flag is set; a load
					// starts instead.
					AndroidLauncher.this.loadInterstitial();
				}

			}
		});
	}

	public void loadRewardedInterstitial() {
		// The ad unit id is written inline here instead of being kept in a field like the other
		// formats.
		RewardedInterstitialAd.load(
				this,
				"REWARDED_INTERSTITIAL_AD_UNIT_ID",
				new AdRequest.Builder().build(),
				new RewardedInterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedInterstitialAd ad) {
						AndroidLauncher.this.rewardedInterstitialAd = ad;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error.
						AndroidLauncher.this.rewardedInterstitialAd = null;
						Log.e("ContentValues", "onAdFailedToLoad");
					}
				});
	}

	@Override
	public void putRow(String name, Team[] row) {
		Json serializer = new Json();
		// Same JSON storage as putTable, but for one row; getRow reads it back.
		String arrayText = serializer.toJson(row, Team[].class);

		preferences.putString(name, arrayText);
		preferences.flush();

	}

	@Override
	public boolean isInterstitialDismissed() {
		// Stays true from a dismissal or failed show until the next interstitial load completes.
		return interstitialDismissed;
	}


}
