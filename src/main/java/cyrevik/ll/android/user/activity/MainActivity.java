/*
 * Hosts a bottom RadioGroup of five tabs and swaps the fragment shown in the viewset container
 * whenever the checked tab changes. initViews registers with the event bus, sets up LGCommon, then
 * checks the main tab, which runs onCheckedChanged for the first screen. Each tab's fragment is
 * kept in the fragment manager under its button id as a tag, so leaving a tab detaches it and
 * returning attaches the same instance. Four tabs need a login; without one the login flow starts
 * and the main tab is checked again. NewMessageEvent toggles the red dot, and back must be pressed
 * twice within two seconds to end the process.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.pojo.NewMessageEvent;
import com.lg.common.LGCommon;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.http.LgCommonHttpSetting;
import com.lg.common.libary.cache.ACache;
import com.lg.common.libary.event.ManagedEventBus;

import java.util.Timer;
import java.util.TimerTask;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.MainFragment;
import cyrevik.ll.android.user.frag.MineFragment;
import cyrevik.ll.android.user.frag.MineOrderFragment;
import cyrevik.ll.android.user.pojo.UserPushCallBack;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @InjectView(R.id.menu)
    RadioGroup menu;

    @InjectView(R.id.ic_red_point_main)//主页面小红点
    ImageView micRedPointMain;


    @InjectView(R.id.rl_component_yingzi)
    RelativeLayout rl_component_yingzi;
    /**
     * Fragment now attached in viewset; onCheckedChanged compares against it to skip re-showing
     * the same tab and detaches it before showing another.
     */
    public Fragment mLastFragment;

    /**
     * Public and static, so other classes can read it after this instance is gone;
     * onEventMainThread is the only writer here.
     */
    public static boolean redPointStatue = false;//小红点状态

    /**
     * Static flag for the two-press exit; true for two seconds after the first back press.
     */
    private static Boolean isExit = false;

    /**
     * Built in initViews and passed to every doLogin call that a locked tab starts.
     */
    private UserPushCallBack muserPushCallBack;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_main;
    }


    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void initViews() {
        // Registration here and removal in onDestroy bound the time in which onEventMainThread
        // receives events.
        ManagedEventBus.getInstance().register(this);
        muserPushCallBack = new UserPushCallBack(this);
        // LGCommon is set up before the first tab check below, because onCheckedChanged asks it
        // for login state and for two of the fragments.
        LGCommon.getInstance().init(this, "03", 1);
        LgCommonHttpSetting.setServerUrl("http://common.service.example");
        // The listener must be attached before check, so that checking menu_main runs
        // onCheckedChanged and puts MainFragment on screen.
        menu.setOnCheckedChangeListener(this);
        menu.bringToFront();
        menu.check(R.id.menu_main);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment newFragment = null;
        // The button id written as text is the fragment tag; the lookup returns a fragment added
        // earlier for this tab, even while it is detached.
        String Tag = String.valueOf(checkedId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        newFragment = getSupportFragmentManager().findFragmentByTag(Tag);
        // Every known tab hides rl_component_yingzi; an id no case matches leaves it as it is.
        switch (checkedId) {
            case R.id.menu_main:
                rl_component_yingzi.setVisibility(View.GONE);
                break;
            case R.id.menu_love:
                rl_component_yingzi.setVisibility(View.GONE);
                break;
            case R.id.otherapp:
                rl_component_yingzi.setVisibility(View.GONE);
                break;
            case R.id.menu_im:
                rl_component_yingzi.setVisibility(View.GONE);
                break;
            case R.id.menu_me:
                rl_component_yingzi.setVisibility(View.GONE);
                break;
        }

        boolean isNew = false;
        if (newFragment == null) {
            isNew = true;
            switch (checkedId) {
                case R.id.menu_main:
                    newFragment = new MainFragment();
                    break;
                case R.id.menu_love:
                    // Without a login the login flow starts, and checking menu_main re-enters this
                    // method for the main tab; the transaction begun above is never committed.
                    if (LGCommon.getInstance().isLogin()) {
                        newFragment = new MineOrderFragment();
                        break;
                    }
                    LGCommon.getInstance().doLogin(MainActivity.this, muserPushCallBack);
                    menu.check(R.id.menu_main);
                    return;

                case R.id.otherapp:
                    if (LGCommon.getInstance().isLogin()) {
                        // Nickname and photo for this fragment come from the user info cached
                        // under "userinfo".
                        UserInfoResult.UserInfo info = (UserInfoResult.UserInfo) ACache.get(MainActivity.this).getAsObject("userinfo");
                        newFragment = LGCommon.getInstance().obtianColorFulInstance(MainActivity.this, true, info.getNickName(), info.getPhoto());
                        break;
                    }
                    LGCommon.getInstance().doLogin(MainActivity.this, muserPushCallBack);
                    menu.check(R.id.menu_main);
                    return;
                case R.id.menu_im:
                    if (LGCommon.getInstance().isLogin()) {
                        newFragment = LGCommon.getInstance().obtianShadowInstance(MainActivity.this, true);
                        break;
                    }
                    LGCommon.getInstance().doLogin(MainActivity.this, muserPushCallBack);
                    menu.check(R.id.menu_main);
                    return;
                case R.id.menu_me:
                    if (LGCommon.getInstance().isLogin()) {
                        newFragment = new MineFragment();
                        break;
                    }
                    LGCommon.getInstance().doLogin(MainActivity.this, muserPushCallBack);
                    menu.check(R.id.menu_main);
                    return;
            }
        }

        // Reached when neither an existing fragment nor any case supplied one, such as an id no
        // case handles.
        if (newFragment == null) {
            Toast.makeText(this, "No tab known for tag " + checkedId,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Re-checking the current tab only commits an empty transaction. detach keeps the fragment
        // in the manager so a later tag lookup finds it, and add is used only the first time.
        if (newFragment != mLastFragment) {
            if (mLastFragment != null) {
                ft.detach(mLastFragment);
            }
            if (isNew) {
                ft.add(R.id.viewset, newFragment, Tag);
            } else {
                ft.attach(newFragment);
            }
            mLastFragment = newFragment;
        }
        // The commit is allowed even after state was saved, and executePendingTransactions applies
        // it now, so the fragment is in place before the method returns.
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Receives NewMessageEvent from the bus; mredstatues drives both the dot and the static
     * redPointStatue, so the two stay in step.
     */
    public void onEventMainThread(NewMessageEvent event) {
        if (event.mredstatues) {
            micRedPointMain.setVisibility(View.VISIBLE);
            redPointStatue = true;
        } else {
            micRedPointMain.setVisibility(View.GONE);
            redPointStatue = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagedEventBus.getInstance().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Back never finishes the activity the normal way; it always goes through the two-press
        // exit.
        exitBy2Click();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }


    //双击退出
    private void exitBy2Click() {
        // The first press sets isExit and schedules a Timer that clears it after 2000 ms and then
        // cancels itself; that task runs on the Timer's thread, not the main thread.
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press inside the window kills the whole process rather than finishing the
            // activity, so no further lifecycle callbacks such as onDestroy run.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
