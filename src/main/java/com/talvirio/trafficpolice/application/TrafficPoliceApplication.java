/*
 * Acts as the process-wide Application object: onCreate publishes the instance through a static
 * field, then starts location, runs AppInitializer, captures device identity into a
 * ModelUserAction, configures the shared ImageLoader and initialises ImageManager. Activities
 * register through addActivity as weak references, so the list never keeps a finished activity
 * alive, and finishActivities later walks that list to close them. getUserAction refreshes the
 * phone number from saved user info on every read. displayImage reuses the display options built
 * during image loader setup, so it depends on onCreate having run first.
 */
package com.talvirio.trafficpolice.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.talvirio.trafficpolice.MainActivity;
import com.talvirio.trafficpolice.activity.vehiclemessage.VehicleMessageMainActivity;
import com.talvirio.trafficpolice.claims.location.BaiduLocation;
import com.talvirio.trafficpolice.model.ModelUserAction;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class TrafficPoliceApplication extends Application {

	/**
	 * Set in onCreate; getInstance returns null until the framework has called onCreate.
	 */
	private static TrafficPoliceApplication instance;

	/**
	 * Weak references let activities be collected after they finish; nothing removes entries, so
	 * collected ones stay in the list and finishActivities skips them.
	 */
	private List<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();

	private DisplayImageOptions displayOptions;

	public static TrafficPoliceApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	private ModelUserAction userAction;

    private VehicleMessageMainActivity vehicleMessageActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so getInstance already works during the initialisation calls that follow.
		instance = this;

		BaiduLocation.getInstance(this);
        AppInitializer.init();
		// 初始化用户操作信息
		initUserAction();

		// 初化ImageLoader
		initImageLoader();

		// 初始化ImageManager
		ImageManager.init(this);
	}

	/**
	 * Reads IMSI, IMEI and line number from TelephonyManager and builds the platform string as
	 * "ANDROID" plus the release, e.g. "ANDROID9" for release "9"; a null line number is stored as
	 * an empty string.
	 */
	private void initUserAction() {
		userAction = new ModelUserAction();
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String simNum = tm.getSubscriberId();
		userAction.setIMSI(simNum);
		userAction.setIMEI(tm.getDeviceId());
		userAction.setSystemPlatform("ANDROID" + Build.VERSION.RELEASE);
		userAction.setPhoneType(Build.MODEL);
		String phoneNum = tm.getLine1Number();
		userAction.setPhoneNum(phoneNum == null ? "" : phoneNum);
	}

	/**
	 * 结束已登记的activity, flag为false时保留MainActivity
	 */
	public void finishActivities(boolean flag) {
		// References whose activity has been collected return null and are skipped; an exception
		// thrown by finish ends the loop early and is printed, not rethrown.
		try {
			for (WeakReference<Activity> ref : activities) {
				Activity a = ref.get();
				if (flag) {
					if (a != null) {
						a.finish();
					}
				} else {
					if (a != null && !(a instanceof MainActivity)) {
						a.finish();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the action lazily if it is still null, then on every call overwrites the phone
	 * number with the one held by UserInfoStore, replacing the SIM-reported number set at startup.
	 */
	public ModelUserAction getUserAction() {
		if (null == userAction) {
			initUserAction();
		}
		PersonalInfo personalInfo = UserInfoStore.loadUserInfo(this);
		userAction.setPhoneNum(personalInfo.getPhoneNum());
		return userAction;
	}

	/**
	 * Builds default display options (placeholder drawables for loading, empty URI and failure;
	 * RGB_565 bitmaps cached in memory and on disk) and configures the singleton ImageLoader with
	 * five threads, last-in-first-out task order and an unlimited MD5-named disk cache under the
	 * app's files directory.
	 */
	private void initImageLoader() {
		int memoryPercent = 4;
		int imageMaxHeight = 350;
		boolean isInter = true;
		// The first FadeInBitmapDisplayer argument is the fade duration in milliseconds, so 350
		// gives a 350 ms fade for network, disk and memory-cache loads per the three flags.
		FadeInBitmapDisplayer bom = new FadeInBitmapDisplayer(imageMaxHeight, true, isInter, false);
		// 图片显示参数
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(2130837827)
				.showImageForEmptyUri(2130837823)
				.showImageOnFail(2130837824)
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(memoryPercent)).displayer(bom)
				.build();

		File cacheDir = StorageUtils.getOwnCacheDirectory(this, getFilesDir() + "/cache");

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.threadPoolSize(5)
				.defaultDisplayImageOptions(displayOptions)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.writeDebugLogs().build();

		// ImageLoader must be initialised before any displayImage call, otherwise the library
		// refuses to display.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Uses the options built in initImageLoader, so it only works after onCreate has completed.
	 */
	public void displayImage(ImageView imageView, String filePath) {
		ImageLoader.getInstance().displayImage(filePath, imageView, displayOptions);
	}

    public VehicleMessageMainActivity getVehicleMessageActivity() {
        return vehicleMessageActivity;
    }

    public void setVehicleMessageActivity(VehicleMessageMainActivity vehicleMessageActivity) {
        this.vehicleMessageActivity = vehicleMessageActivity;
    }

}
