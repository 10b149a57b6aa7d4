/*
 * Search page that reads order text and opens the order search list when the search button is
 * clicked. Each click enters onClick, which builds an AspectJ join point, gets the
 * SingleClickAspect instance and reads the method's SingleClick annotation. It then calls
 * onClickAspect. That method builds a key from the method and its arguments and compares the key
 * and the current time with the last ones stored on the aspect. Only when the click passes does it
 * store both and run doSearch. The last time and key live on the aspect instance, not on this
 * fragment.
 */
package app.ui.morebackless.listener;

import android.view.View;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.base.BaseFragment;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClickAspect;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.SearchOrderListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

import java.lang.annotation.Annotation;

/**
 * Search fragment: the entered order text opens the search list, with repeated clicks filtered by
 * the single-click interval.
 */
public final class MoreBackLessFillFragment extends BaseFragment<HomeActivity> {
    /**
     * Set once in the static initializer; onClick depends on it being non-null.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Stays null until the first click, then caches the annotation so later clicks skip the
     * reflection lookup.
     */
    private static Annotation onClickAnnotation;
    /**
     * Set in initView, and doSearch reads its text when the button is clicked.
     */
    private ClearEditText searchInput;
    /**
     * doSearch compares views to this by identity to decide whether a click searches.
     */
    private ShapeButton searchButton;

    // Original click body, run once the single-click check has passed
    private static final void doSearch(MoreBackLessFillFragment fragment, View view, JoinPoint joinPoint) {
        // Only the search button acts. Other views routed to onClick pass the click filter but do
        // nothing.
        if (view == fragment.searchButton) {
            // Surrounding spaces are trimmed. A blank input still launches the search, with an
            // empty keyword.
            SearchOrderListActivity.launch(fragment.getContext(), fragment.searchInput.getText().toString().trim());
        }
    }

    // Drops a repeated click on the same method with the same arguments inside the annotated interval
    private static final void onClickAspect(MoreBackLessFillFragment fragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // The cast requires the join point's signature to be this type, otherwise a
        // ClassCastException propagates out of onClick.
        Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
        // The type and method names come from the static part built in initJoinPoints.
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        // Click key looks like "Class.method(arg1, arg2)". It is built from the method and every
        // argument.
        StringBuilder append = new StringBuilder(className + "." + methodName);
        append.append("(");
        // These are the arguments given to makeJP in onClick, here the single clicked view.
        Object[] args = proceedingJoinPoint.getArgs();
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            // A separator goes only between arguments, so arguments a and b give "(a, b)".
            if (index != 0) {
                append.append(", ");
            }
            // Appending goes through String.valueOf, so a null argument becomes "null" instead of
            // throwing.
            append.append(obj);
        }
        // For a view whose toString is V, the key is
        // app.ui.morebackless.listener.MoreBackLessFillFragment.onClick(V).
        String str = append.append(")").toString();
        // Example with value 1000: a first click at 5000 stores 5000. A same-key click at 5600
        // differs by 600, less than 1000, and is dropped. One at 6000 differs by 1000, which is
        // not less, so it passes.
        long currentTimeMillis = System.currentTimeMillis();
        // A click is dropped only when both conditions hold: it falls inside the interval and has
        // the same key. A different view or a later click passes.
        if (currentTimeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTime(singleClickAspect)
                < singleClick.value()
                && str.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTag(singleClickAspect))) {
            // A dropped click returns before the stored time and key change, so the interval keeps
            // counting from the last accepted click.
            Timber.tag("SingleClick");
            // Timber.tag applies only to the next log call, so the tag call must come directly
            // before this one. The message carries the interval and the key.
            Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", singleClick.value(), str);
            return;
        }
        // The time and key are stored before the body runs, so the click counts even when doSearch
        // throws.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTime(singleClickAspect, currentTimeMillis);
        // Stored along with the time, and a later click is treated as a repeat only if its key
        // equals this one.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTag(singleClickAspect, str);
        // The search runs last, after both fields are updated, and only on this path.
        doSearch(fragment, view, proceedingJoinPoint);
    }

    // Builds the join point metadata for onClick used by the click aspect
    private static void initJoinPoints() {
        // Runs once, from the static initializer, before any click can use the result.
        Factory factory = new Factory("MoreBackLessFillFragment.java", MoreBackLessFillFragment.class);
        // Describes onClick as a public void method-execution taking one View named view. The type
        // string must name this class for the key to match it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "app.ui.morebackless.listener.MoreBackLessFillFragment", "android.view.View", "view", "", "void"), 54);
    }

    /**
     * Takes no arguments, because the fragment gets all its state from its layout.
     */
    public static MoreBackLessFillFragment newInstance() {
        return new MoreBackLessFillFragment();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain et_search as a ClearEditText and btn_search as a ShapeButton,
        // because initView casts both.
        return R.layout.fragment_more_back_less_fill;
    }

    /**
     * Nothing to load here, since all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.searchInput = (ClearEditText) findViewById(R.id.et_search);
        ShapeButton shapeButton = (ShapeButton) findViewById(R.id.btn_search);
        this.searchButton = shapeButton;
        // Only the button is registered, so onClick is reached only from it.
        setOnClickListener(shapeButton);
    }

    /**
     * onClick reads this annotation by reflection to get the interval. Without it getAnnotation
     * returns null and singleClick.value() throws.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        // Everything, including the reflection, runs inside the try, so any failure leaves
        // unchanged through rethrow.
        try {
            // A new join point is built on every click, with this fragment as both target and
            // this, and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The stored last time and key live on this aspect instance.
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The cast relies on the runtime's join point also being a ProceedingJoinPoint.
            // Otherwise the ClassCastException leaves through the catch.
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // Only the first click does the reflection lookup, and later clicks reuse the cached
            // annotation.
            if (annotation == null) {
                // getDeclaredMethod can throw a checked exception, and the catch below handles it.
                annotation = MoreBackLessFillFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // joinPoint and proceedingJoinPoint are the same object passed under two types.
            onClickAspect(this, view, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Passes any throwable, checked ones included, out of onClick without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base fragment's default.
        return !super.isStatusBarEnabled();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // RuntimeException is never returned; it only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Must run before any onClick call, because onClick reads onClickStaticPart.
        initJoinPoints();
    }
}
