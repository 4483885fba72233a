/*
 * Implements several callback interfaces by casting one untyped delegate to whatever the called
 * method needs: a menu presenter, a cascading popup, a coordinator layout, a profile-install
 * receiver, a scatter map, a transform holder or a selection callback. Each such method assumes
 * the delegate has the type it casts to, so calling one that doesn't match throws
 * ClassCastException. The int constructor picks the delegate's type from a variant number. The map
 * methods put, remove and removeValue share one layout: each key maps either to a single value or
 * to a MutableScatterSet of several.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import coordinator.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import buffer.SizedBuffer;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMapKt;

import coordinator.ChildParams;

import app.credentials.Defaults;
import insets.InsetsData;
import insets.InsetsImpl;
import insets.InsetsListener;

import foundation.HandleState;
import foundation.MatchResultHolder;

import geometry.Offset;
import geometry.Size;

import graphics.DrawingContext;
import graphics.Transform;

import input.FieldValue;

import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.EmojiCompat;

import loaderstate.LoadStateCallback;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.ShownMenuInfo;
import menu.SubMenuModel;

import packing.Packing;

import okhttp3.internal.connection.RealConnectionPool;

import profile.DiagnosticsCallback;

import runtime.EqualityPolicy;
import runtime.MutableStateValue;
import runtime.StateValue;
import runtime.Updater;

import selection.DataCallback;

import okhttp3.internal.concurrent.TaskRunner;

import text.AdjustmentMode;
import text.ResourceSection;

import values.FixedValue;

import widget.MenuHoverListener;
import widget.MenuPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class DelegatingCallback implements InsetsListener, DiagnosticsCallback, MenuHoverListener, MenuCallback {
    /**
     * Untyped target of the delegating methods; it is public and mutable, so whoever assigns it
     * decides which methods can run without a ClassCastException.
     */
    public Object delegate;

    public DelegatingCallback(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * For blockSize 1 or more the result is itemCount / blockSize rounded down: with 5 items in
     * blocks of 2, filled reaches 2 at the second and fourth items, giving 2. The over-size branch
     * and the final check only fire when blockSize is 0 or less, where each item adds one and the
     * end adds one more.
     */
    public static int countWrapBlocks(int itemCount, int blockSize) {
        int blocks = 0;
        int filled = 0;
        for (int index = 0; index < itemCount; index++) {
            int next = filled + 1;
            if (next == blockSize) {
                blocks++;
                next = 0;
            } else if (next > blockSize) {
                blocks++;
                next = 1;
            }
            filled = next;
        }
        if (filled + 1 > blockSize) {
            blocks++;
        }
        return blocks;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        // A closing submenu first closes its whole root menu, then the presenter's callback, if
        // there is one, hears about the menu that was passed in.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenter) this.delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        ShownMenuInfo nextInfo;
        CascadingPopup popup = (CascadingPopup) this.delegate;
        // removeCallbacksAndMessages(null) drops every pending callback and message on the
        // handler, so a new hover cancels all earlier scheduled hover actions.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int index = 0;
        // Identity search for the hovered menu among the shown menus; a menu that is not shown
        // leaves index at -1 and nothing gets scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((ShownMenuInfo) shownMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        // The menu shown right after the hovered one is handed to the runnable, or null when the
        // hovered menu is the last one shown.
        int nextIndex = index + 1;
        if (nextIndex < shownMenus.size()) {
            nextInfo = (ShownMenuInfo) shownMenus.get(nextIndex);
        } else {
            nextInfo = null;
        }
        // Runs 200 ms later on the uptime clock and is posted with the menu as its token, which
        // lets onItemHoverExit cancel just this menu's pending hover.
        popup.handler.postAtTime(new HoverRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public InsetsData onApplyInsets(View view, InsetsData insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // Work happens only when the insets differ from the stored ones; equal insets come back
        // unchanged and trigger no layout pass.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // A positive top inset turns on the status-bar background. With no such background and
            // no view background, the layout is marked as not drawing, so onDraw can be skipped.
            boolean drawBackground = insets.getTopInset() > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawBackground;
            boolean willNotDraw = false;
            if (!drawBackground && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    int[] ids = Defaults.IDS;
                    if (childAt.getFitsSystemWindows() && ((ChildParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A new layout pass follows every change to the stored insets.
            coordinatorLayout.requestLayout();
        }
        // The same insets object is returned whether or not anything changed.
        return insets;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenter presenter = (MenuPresenter) this.delegate;
        // Opening the root menu itself returns false. Any other menu is treated as a SubMenuModel,
        // and the answer comes from the presenter's callback, or is false when there is none.
        if (menu == presenter.rootMenu) {
            return false;
        }
        ((SubMenuModel) menu).entry.getClass();
        MenuCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Cancels only the hover runnable that onItemHoverEnter posted with this menu as its token;
     * pending hovers for other menus stay.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object data) {
        String str;
        // Turns the code into its result name; 9 shares the default branch and logs an empty
        // string.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null. Every other code goes to the debug log. In all cases
        // the code then becomes the receiver's result code.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Adds value under key as a multimap. An absent key stores the value itself; a second value
     * that is a different object turns the entry into a MutableScatterSet holding both; later
     * values join that set. Sameness is decided by identity, so putting the identical object again
     * leaves the entry as it was.
     */
    public void put(Object key, Object value) {
        MutableScatterMap tlsInfo = (MutableScatterMap) this.delegate;
        // A non-negative index is the slot of an existing key. A negative one means the key is
        // absent, and its complement is the slot to fill.
        int index = tlsInfo.findInsertIndex(key);
        boolean absent = index < 0;
        Object existing;
        if (absent) {
            existing = null;
        } else {
            existing = tlsInfo.values[index];
        }
        if (existing != null) {
            if (existing instanceof MutableScatterSet) {
                ((MutableScatterSet) existing).add(value);
                value = existing;
            } else if (existing != value) {
                MutableScatterSet set = new MutableScatterSet();
                set.add(existing);
                set.add(value);
                value = set;
            } else {
                value = existing;
            }
        }
        if (absent) {
            // Example: an index of -6 means absent, and ~(-6) = 5 is the slot that receives both
            // key and value.
            int insertIndex = ~index;
            tlsInfo.keys[insertIndex] = key;
            tlsInfo.values[insertIndex] = value;
            return;
        }
        tlsInfo.values[index] = value;
    }

    public StateValue loadedState() {
        EmojiCompat loader = EmojiCompat.get();
        // EmojiCompat.get() throws if EmojiCompat has not been initialized. A load state of 1
        // gives a constant true state with no callback.
        if (loader.getLoadState() == 1) {
            return new FixedValue(true);
        }
        // Otherwise the state starts at false and is handed, with this object, to a
        // LoadStateCallback registered on the loader.
        MutableStateValue state = Updater.createMutable(Boolean.FALSE, EqualityPolicy.DEFAULT);
        loader.registerInitCallback(new LoadStateCallback(state, this));
        return state;
    }

    public void inset(float left, float top, float right, float bottom) {
        MatchResultHolder matchResultHolder = (MatchResultHolder) this.delegate;
        Transform transform = matchResultHolder.getTransform();
        // Shrinks width by left + right and height by top + bottom: a 100×50 size inset by left
        // 10, top 5, right 20, bottom 5 becomes 70×40.
        long newSize = Packing.pack(Size.width(matchResultHolder.getSize()) - (right + left), Size.height(matchResultHolder.getSize()) - (bottom + top));
        // The negated >= tests also reject NaN, and they run before anything changes, so a failing
        // inset leaves both size and transform untouched.
        if (!(Size.width(newSize) >= 0.0f) || !(Size.height(newSize) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        matchResultHolder.setSize(newSize);
        // The transform then shifts by left and top, so the smaller area starts at the inset
        // corner.
        transform.translate(left, top);
    }

    public void noOp() {
    }

    /**
     * Removes one value under key. From a set it removes value, drops the key once the set is
     * empty, and returns whether the set held it. A single stored value is matched with equals,
     * not the identity test put uses; the key is removed only on a match, and false is returned
     * otherwise.
     */
    public boolean remove(Object key, Object value) {
        MutableScatterMap tlsInfo = (MutableScatterMap) this.delegate;
        Object existing = tlsInfo.get(key);
        boolean removed = false;
        if (existing == null) {
            return false;
        }
        if (existing instanceof MutableScatterSet) {
            MutableScatterSet set = (MutableScatterSet) existing;
            boolean setRemoved = set.remove(value);
            if (setRemoved && set.isEmpty()) {
                tlsInfo.remove(key);
            }
            return setRemoved;
        }
        if (existing.equals(value)) {
            tlsInfo.remove(key);
            removed = true;
        }
        return removed;
    }

    public void removeValue(Object value) {
        MutableScatterMap tlsInfo = (MutableScatterMap) this.delegate;
        long[] metadata = tlsInfo.metadata;
        // last is the index of the final metadata group to visit; fewer than two metadata words
        // means there are no slots, so nothing happens.
        int last = metadata.length - 2;
        if (last < 0) {
            return;
        }
        int group = 0;
        while (true) {
            long slots = metadata[group];
            // The constant equals 0x8080808080808080; a group is skipped only when the mask test
            // sets the high bit of all eight bytes.
            if ((((~slots) << 7) & slots & 0x8080808080808080L) != -9187201950435737472L) {
                // Every group before the last scans 8 slots. When group equals last, ~(0) is -1,
                // -1 >>> 31 is 1, and the last group scans 7.
                int count = 8 - ((~(group - last)) >>> 31);
                for (int slot = 0; slot < count; slot++) {
                    // Only control bytes below 128, with the high bit clear, are treated as
                    // occupied slots.
                    if ((0xffL & slots) < 128L) {
                        // Slot index is group × 8 + slot; for example, group 2, slot 3 is index
                        // 19.
                        int index = (group << 3) + slot;
                        Object key = tlsInfo.keys[index];
                        Object stored = tlsInfo.values[index];
                        boolean shouldRemove;
                        // The value is taken out of every key that holds it. A set loses the value
                        // and its entry goes once the set is empty, while a single value is
                        // removed only when it is the same object.
                        if (stored instanceof MutableScatterSet) {
                            MutableScatterSet set = (MutableScatterSet) stored;
                            set.remove(value);
                            shouldRemove = set.isEmpty();
                        } else {
                            shouldRemove = stored == value;
                        }
                        if (shouldRemove) {
                            tlsInfo.removeValueAt(index);
                        }
                    }
                    slots >>= 8;
                }
                // Only the last group scans fewer than 8 slots, so returning here ends the scan
                // just as the group == last check would.
                if (count != 8) {
                    return;
                }
            }
            if (group == last) {
                return;
            } else {
                group++;
            }
        }
    }

    /**
     * Puts the scale between a move to pivot and a move back, so the scale applies about pivot
     * rather than the origin; the three calls must stay in this order.
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        Transform transform = ((MatchResultHolder) this.delegate).getTransform();
        transform.translate(Offset.x(pivot), Offset.y(pivot));
        transform.scale(scaleX, scaleY);
        transform.translate(-Offset.x(pivot), -Offset.y(pivot));
    }

    public void translate(float left, float top) {
        ((MatchResultHolder) this.delegate).getTransform().translate(left, top);
    }

    public void updateHandleState(FieldValue value, long position, boolean isStartHandle, AdjustmentMode adjustment) {
        DataCallback dataCallback = (DataCallback) this.delegate;
        // Runs the selection update for this handle at position with the given adjustment, then
        // asks whether the resulting range is collapsed.
        boolean collapsed = ResourceSection.isCollapsed(DataCallback.updateSelection(dataCallback, value, position, isStartHandle, false, adjustment, false));
        // A collapsed range shows the cursor handle; any other range shows the selection handles.
        HandleState handleState = HandleState.Cursor;
        if (!collapsed) {
            handleState = HandleState.Selection;
        }
        dataCallback.setHandleState(handleState);
    }

    /**
     * The variant picks the delegate: 13 a concurrent map, 17 an OkHttp connection pool keeping up
     * to 5 idle connections for 5 minutes, 18 a SizedBuffer of 25, 20 a SparseIntArray, 27 an
     * insertion-ordered set, 28 a SparseArray of capacity 10, 29 an empty MutableScatterMap. Any
     * other number gets a DrawingContext.
     */
    public DelegatingCallback(int variant) {
        switch (variant) {
            case 13:
                delegate = new ConcurrentHashMap<>(16);
                return;
            case 17:
                {
                    Intrinsics.checkNotNull(TimeUnit.MINUTES, "timeUnit");
                    RealConnectionPool pool = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                    delegate = pool;
                    return;
                }
            case 18:
                delegate = new SizedBuffer(25, false);
                return;
            case 20:
                delegate = new SparseIntArray();
                new SparseIntArray();
                return;
            case 27:
                delegate = new LinkedHashSet<>();
                return;
            case 28:
                {
                    SparseArray array = new SparseArray<>(10);
                    delegate = array;
                    return;
                }
            case 29:
                {
                    long[] metadata = ScatterMapKt.EmptyGroup;
                    delegate = new MutableScatterMap();
                    return;
                }
            default:
                delegate = new DrawingContext();
                return;
        }
    }

    /**
     * Leaves delegate null; it must be assigned before any method that casts it is called.
     */
    public DelegatingCallback() {}
}
