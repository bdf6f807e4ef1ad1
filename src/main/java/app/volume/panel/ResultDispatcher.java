/*
 * Routes a single result value to one of several screens, chosen by caseId. Case 0 puts a loaded
 * bitmap into an icon row, and cases 1 to 3 send a style list to the customize, all-styles or home
 * screen. Case 4 drops an image index from the feedback screen. Cases 1 and 3 launch a coroutine
 * on the main dispatcher to handle the list, case 2 builds the all-styles tabs and pager inline,
 * and the others act on views directly. Whenever it returns, it returns Unit.
 */
package app.volume.panel;

import android.content.IntentSender;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.callbacks.ListSizeCoroutine;
import app.home.pager.StylesUpdateCoroutine;
import app.volume.scheduling.AllStylesBinding;
import app.styles.pager.StylesPagerAdapter;
import app.styles.pager.StylesTabListener;
import elnorel.ItemBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

public final class ResultDispatcher implements Function1 {
	public final int caseId;
	public final Object target;

	/**
	 * This constructor fixes caseId at 0 and stores only the holder as the target.
	 */
	public ResultDispatcher(MediaAdapter adapter, IconViewHolder holder) {
		this.caseId = 0;
		this.target = holder;
	}

	public ResultDispatcher(Object obj, int caseId) {
		this.caseId = caseId;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unitValue = Unit.INSTANCE;

		Unit unitValue2 = unitValue;
		// The expected argument type depends on the case: a Bitmap for 0, a List for 1 to 3 and an
		// Integer for 4. Any other type throws ClassCastException.
		switch (this.caseId) {
			case 0:
				Bitmap bitmap = (Bitmap) obj;
				IconViewHolder iconViewHolder = (IconViewHolder) this.target;
				// A null bitmap shows the error drawable instead, so the preview is set on both
				// paths.
				if (bitmap != null) {
					iconViewHolder.previewView.setImageBitmap(bitmap);
					return unitValue2;
				}
				ImageView imageView = iconViewHolder.previewView;
				imageView.setImageResource(R.drawable.ic_error_image);
				return unitValue2;
			case 1:
				List list = (List) obj;
				int customizeDefault = CustomizeStylesActivity.defaultValue;
				CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				// Each call makes a new scope on the main dispatcher and launches
				// ListSizeCoroutine with the activity and the list.
				CoroutineScope CoroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
				CustomizeStylesActivity customizeStylesActivity = (CustomizeStylesActivity) this.target;
				BuildersKt.launch(CoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListSizeCoroutine(customizeStylesActivity, list, null));
				return unitValue2;
			case 2:
				List list2 = (List) obj;
				AllStylesActivity allStylesActivity = (AllStylesActivity) this.target;
				// The setup runs only while styleList is empty, so once it holds items, later
				// results are ignored. An empty first list leaves it empty, and the next result
				// runs the setup again.
				if (allStylesActivity.styleList.isEmpty()) {
					allStylesActivity.styleList = list2;
					AllStylesBinding allStylesBinding = allStylesActivity.binding;
					// The extra tab is considered only while the tab strip is hidden (8 is
					// View.GONE).
					if (allStylesBinding != null && ((TabLayout) allStylesBinding.tabLayout).getVisibility() == 8) {
						Intrinsics.checkNotNull(list2);
						// With items, the strip is shown and one tab titled from a string resource
						// is added; the strip is then hidden again if exitTab is 1.
						if (!((Collection) list2).isEmpty()) {
							AllStylesBinding allStylesBinding2 = allStylesActivity.binding;
							if (allStylesBinding2 != null) {
								((TabLayout) allStylesBinding2.tabLayout).setVisibility(0);
							}
							AllStylesBinding allStylesBinding3 = allStylesActivity.binding;
							if (allStylesBinding3 != null) {
								TabLayout tabLayout = (TabLayout) allStylesBinding3.tabLayout;
								TabLayout.Tab newTab = tabLayout.newTab();
								newTab.setText(allStylesActivity.getString(2131951845));
								tabLayout.addTab(newTab);
							}
							int tab = allStylesActivity.exitTab;
							if (tab == 1) {
								AllStylesBinding allStylesBinding4 = allStylesActivity.binding;
								if (allStylesBinding4 != null) {
									((TabLayout) allStylesBinding4.tabLayout).setVisibility(8);
								}
							}
						} else {
							// With an empty list and exitTab 1, the tab is still added but the
							// strip stays hidden; otherwise no tab is added and the strip stays
							// hidden.
							int tab2 = allStylesActivity.exitTab;
							if (tab2 == 1) {
								AllStylesBinding allStylesBinding5 = allStylesActivity.binding;
								if (allStylesBinding5 != null) {
									TabLayout tabLayout2 = (TabLayout) allStylesBinding5.tabLayout;
									TabLayout.Tab newTab2 = tabLayout2.newTab();
									newTab2.setText(allStylesActivity.getString(2131951845));
									tabLayout2.addTab(newTab2);
								}
							} else {
								AllStylesBinding allStylesBinding6 = allStylesActivity.binding;
								if (allStylesBinding6 != null) {
									((TabLayout) allStylesBinding6.tabLayout).setVisibility(8);
								}
							}
						}
					}
					AllStylesBinding allStylesBinding7 = allStylesActivity.binding;
					if (allStylesBinding7 != null) {
						((TabLayout) allStylesBinding7.tabLayout).setTabGravity(0);
					}
					FragmentManager supportFragmentManager = allStylesActivity.getSupportFragmentManager();
					AllStylesBinding allStylesBinding8 = allStylesActivity.binding;
					// The pager gets one page per tab, counted after the optional tab was added;
					// for example, 2 tabs plus the added one give 3. A null binding makes
					// checkNotNull throw here.
					Integer tabCount = allStylesBinding8 != null ? Integer.valueOf(((TabLayout) allStylesBinding8.tabLayout).getTabCount()) : null;
					Intrinsics.checkNotNull(tabCount);
					int tabCountValue = tabCount.intValue();
					int selectedTab = allStylesActivity.exitTab;
					StylesPagerAdapter pagerAdapter = new StylesPagerAdapter(supportFragmentManager, tabCountValue, selectedTab);
					AllStylesBinding allStylesBinding9 = allStylesActivity.binding;
					if (allStylesBinding9 != null) {
						((ViewPager) allStylesBinding9.viewPager).setAdapter(pagerAdapter);
					}
					AllStylesBinding allStylesBinding10 = allStylesActivity.binding;
					// The page listener keeps the tab strip in step with swipes, and tab
					// selections go to StylesTabListener.
					if (allStylesBinding10 != null) {
						((ViewPager) allStylesBinding10.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) allStylesBinding10.tabLayout));
					}
					AllStylesBinding allStylesBinding11 = allStylesActivity.binding;
					if (allStylesBinding11 != null) {
						TabLayout tabLayout3 = (TabLayout) allStylesBinding11.tabLayout;
						StylesTabListener tabListener = new StylesTabListener(allStylesActivity, 0);
						tabLayout3.addOnTabSelectedListener(tabListener);
					}
					// Runs after the tabs and pager are in place, with exitTab as the tab to
					// highlight.
					allStylesActivity.highlightSelectedTab(allStylesActivity.exitTab);
					return unitValue2;
				}
				return unitValue2;
			case 3:
				List list3 = (List) obj;
				int homeIndex = NewHomePagerActivity.DEFAULT_INDEX;
				CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
				// Follows the same pattern as case 1, launching StylesUpdateCoroutine for the home
				// screen.
				CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
				NewHomePagerActivity newHomePagerActivity = (NewHomePagerActivity) this.target;
				BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StylesUpdateCoroutine(newHomePagerActivity, list3, null));
				return unitValue2;
			case 4:
				int intValue = ((Integer) obj).intValue();
				UserFeedbackActivity userFeedbackActivity = (UserFeedbackActivity) this.target;
				// ArrayList.remove(int) removes by position and throws IndexOutOfBoundsException
				// for a bad index; for example, with 3 images, index 1 removes the second and
				// leaves 2.
				userFeedbackActivity.selectedImages.remove(intValue);
				GalleryAdapter imagesAdapter = userFeedbackActivity.imagesAdapter;
				if (imagesAdapter != null) {
					ArrayList arrayList = userFeedbackActivity.selectedImages;
					Intrinsics.checkNotNullParameter(arrayList, "images");
					// The adapter gets the same list object and a full redraw, because the removed
					// position is not reported on its own.
					imagesAdapter.items = arrayList;
					imagesAdapter.notifyDataSetChanged();
					return unitValue2;
				}
				// If imagesAdapter was never set, this throws after the image has already been
				// removed from selectedImages.
				Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
				throw null;
			// Other case ids ran the Play Core in-app update flow (library code that R8 merged in
			// here); no caller builds them, so that branch is removed.
			default:
				return unitValue2;
		}
	}
}
