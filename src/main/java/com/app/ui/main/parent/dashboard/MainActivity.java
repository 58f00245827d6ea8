/*
 * Parent dashboard screen with a banner and three pager tabs: Menu, Dashboard and Activity. On
 * creation it first acts on a click_action extra by launching the matching screen over itself. It
 * then binds views, sizes the banner, builds the pager and loads dashboard data. Page changes,
 * session changes and student changes each reload data for the page being shown, and the banner
 * image follows the current user model. Back closes the nav drawer first; otherwise it takes two
 * presses within two seconds to leave.
 */
package com.app.ui.main.parent.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.R;
import com.app.appbase.AppBaseFragment;
import com.app.appbase.ViewPagerAdapter;
import com.app.model.SessionModel;
import com.app.model.StudentModel;
import com.app.model.UserModel;
import com.app.ui.main.parent.ParentBaseActivity;
import com.app.ui.main.parent.alert.AlertActivity;
import com.app.ui.main.parent.attendance.AttendanceActivity;
import com.app.ui.main.parent.chat.teacher_list.ChatListActivity;
import com.app.ui.main.parent.class_test.ClassTestActivity;
import com.app.ui.main.parent.dashboard.fragment.DashboardFragment;
import com.app.ui.main.parent.dashboard.fragment.activity.ActivityFragment;
import com.app.ui.main.parent.dashboard.fragment.menu.MenuFragment;
import com.app.ui.main.parent.diary.DiaryActivity;
import com.app.ui.main.parent.examination.ExaminationActivity;
import com.app.ui.main.parent.fee.FeeActivity;
import com.app.ui.main.parent.gallery.GalleryActivity;
import com.app.ui.main.parent.live_class.LiveClassActivity;
import com.app.ui.main.parent.notification.NotificationActivity;
import com.app.ui.main.parent.syllabus_progress.SyllabusProgressActivity;
import com.base.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.utilities.DeviceScreenUtil;

public class MainActivity extends ParentBaseActivity {
	ViewPager view_pager;
	TabLayout tabs_view;
	private ImageView iv_banner;
 	private FloatingActionButton iv_add_dialog;
 	
	@Override
	public int getLayoutResourceId() {
		return R.layout.activity_dashboard;
	}

	@Override
	public void initializeComponent() {
		super.initializeComponent();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The extra is matched case-insensitively against fixed names, and an unknown or
			// missing value launches nothing. In every case the setup below still runs, so the
			// dashboard sits underneath any screen launched here.
			String clickAction = bundle.getString("click_action");
			if (isValidString(clickAction)) {
				if (clickAction.equalsIgnoreCase("Alert")) {
					goToActivity(AlertActivity.class);
				} else if (clickAction.equalsIgnoreCase("Notification")) {
					goToActivity(NotificationActivity.class);
				} else if (clickAction.equalsIgnoreCase("LiveClass")) {
					goToActivity(LiveClassActivity.class);
				} else if (clickAction.equalsIgnoreCase("Assignment")) {
					goToActivity(DiaryActivity.class);
				} else if (clickAction.equalsIgnoreCase("Syllabus")) {
					goToActivity(SyllabusProgressActivity.class);
				} else if (clickAction.equalsIgnoreCase("CHAT")) {
					goToActivity(ChatListActivity.class);
				} else if (clickAction.equalsIgnoreCase("Attendance")) {
					goToActivity(AttendanceActivity.class);
				} else if (clickAction.equalsIgnoreCase("Gallery")) {
					goToActivity(GalleryActivity.class);
				} else if (clickAction.equalsIgnoreCase("Fee")) {
					goToActivity(FeeActivity.class);
				} else if (clickAction.equalsIgnoreCase("Examination")) {
					goToActivity(ExaminationActivity.class);
				} else if (clickAction.equalsIgnoreCase("ClassTest")) {
					goToActivity(ClassTestActivity.class);
				}

			}

		}
 		// Views must be bound before setUpImageSize, which reads iv_banner's layout params, and
 		// before setupViewPager, which links the pager to the tabs.
 		iv_banner = findViewById(R.id.iv_banner);
		tabs_view = findViewById(R.id.tabs_view);
		view_pager = findViewById(R.id.view_pager);
		iv_add_dialog = findViewById(R.id.iv_add_dialog);
		iv_add_dialog.setOnClickListener(this);
		// The floating button gets this activity as its click listener but starts out hidden.
		updateViewVisibility(iv_add_dialog, View.GONE);
		setUpImageSize();
 		setupViewPager();
		getDashBoardData();
		updateBannerImage();

  	}

	/**
	 * Starts the class with a bare intent and no extras; this activity is not finished, so it
	 * stays below the new screen.
	 */
	private void goToActivity(Class<?> classz) {
		Intent intent = new Intent(this, classz);
		startActivity(intent);
	}

 	private void updateBannerImage() {
		UserModel model = getUserModel();
		// With no user model the banner keeps its current visibility and image; with one, an
		// invalid background path hides the banner.
		if(model != null){
			String backGroundImagePath = model.getBackGroundImage();
 			if(isValidString(backGroundImagePath)){
 				updateViewVisibility(iv_banner, View.VISIBLE);
 				loadImage(this, iv_banner, null, backGroundImagePath, R.drawable.head_bg_3x);
 			}else{
 				updateViewVisibility(iv_banner, View.GONE);
  			}
		}
		
	}

	private void setUpImageSize() {
 		int width = DeviceScreenUtil.getInstance().getWidth();
		// The cast assumes the banner's parent is a RelativeLayout. The height keeps a 3.105
		// width-to-height ratio: a 1080 px wide screen gives 1080 / 3.105 ≈ 347.8, which rounds to
		// 348.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_banner.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = Math.round(width/3.105f);
  	}

 
	private void setupViewPager() {		
 		// View.setNestedScrollingEnabled only exists from API 21, hence the version check.
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view_pager.setNestedScrollingEnabled(false);
		}
   		viewPagerAdapter = new ViewPagerAdapter(getFm());
		viewPagerAdapter.addFragment(new MenuFragment(), "Menu");
		viewPagerAdapter.addFragment(new DashboardFragment(), "Dashboard");
		viewPagerAdapter.addFragment(new ActivityFragment(), "Activity");
 		// onPageSelected relies on the addFragment order above: index 1 is Dashboard and index 2
 		// is Activity. Index 0 only forwards the selection to the fragment and fetches nothing.
 		view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				viewPagerAdapter.getItem(position).onPageSelected();
				if (position == 1) {
					getDashBoardData();
				} else if(position == 2){
					getStudentActivity();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		view_pager.setAdapter(viewPagerAdapter);
		tabs_view.setupWithViewPager(view_pager);
  	}
	
	
	
	@Override
	public void onClickSession(SessionModel model) {
		super.onClickSession(model);
		updateBannerImage();
		// Unlike a page swipe, a session change while Menu is showing also reloads dashboard data.
		int selected = view_pager.getCurrentItem();
		AppBaseFragment appBaseFragment = viewPagerAdapter.getItem(selected);
		if (appBaseFragment instanceof DashboardFragment) {
			getDashBoardData();
		} else if (appBaseFragment instanceof ActivityFragment) {
			getStudentActivity();
		}else if (appBaseFragment instanceof MenuFragment) {
			getDashBoardData();
		}

	}
	
	@Override
	public void onStudentChange(StudentModel model) {
		super.onStudentChange(model);
		updateBannerImage();
		// Same refresh rule as onClickSession, applied when the selected student changes.
		int selected = view_pager.getCurrentItem();
		AppBaseFragment appBaseFragment = viewPagerAdapter.getItem(selected);
		if (appBaseFragment instanceof DashboardFragment) {
			getDashBoardData();
		} else if (appBaseFragment instanceof ActivityFragment) {
			getStudentActivity();
		}else if (appBaseFragment instanceof MenuFragment) {
			getDashBoardData();
		}

	}

	boolean	doubleBackToExitPressedOnce = false;
	
	@Override
	public void onBackPressed() {
		// When closeDrawer returns true the press is used up here, and the exit countdown is not
		// started.
		if (getNavMenuFragment() != null) {
			if (getNavMenuFragment().closeDrawer()) {
				return;
			}
		}
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		showCustomToast("Please click BACK again to exit");
		// A Handler created here posts to this thread's looper. After 2000 ms it clears the flag,
		// so a second press after that starts the countdown again instead of exiting.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;

			}
		}, 2000);
  	}

 
	@Override
	public int getFragmentContainerResourceId(BaseFragment appBaseFragment) {
		// Returns -1 for any fragment passed in; this screen's fragments are placed by the pager
		// adapter.
		return -1;
 	}
	
}
