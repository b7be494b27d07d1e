/*
 * Expandable view that reads a duration and its initial collapsed state from XML attributes and
 * hands expanding and collapsing to AnimHelper, registered as the animation listener so that start
 * and end are logged. Expanding uses the configured duration, collapsing uses 0, and toggle picks
 * the animated or direct path from the current expanded state.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import app.resources.Styleables;
import app.util.AppLog;

/**
 * Expandable View, which animates expanding and collapsing.
 */
public final class CsAniXpandView extends BaseXpandView implements Animation.AnimationListener {

	private static final String TAG = CsAniXpandView.class.getSimpleName();
	private static final int[] styleAttrs = Styleables.CsAniXpandView;

	/**
	 * -1 until csDuration or setDuration provides a value; passed to AnimHelper for expansion
	 * only.
	 */
	private long animationDuration = -1;

	public CsAniXpandView( final Context context ) {
		super( context );
		final TypedArray attribs = BaseLayout.obtainAttributes( getContext(), styleAttrs );
		readAttributes( attribs );
	}

	public CsAniXpandView( final Context context, final AttributeSet attrs ) {
		super( context, attrs );
		final TypedArray attribs = BaseLayout.obtainAttributes( getContext(), attrs, styleAttrs );
		readAttributes( attribs );
	}

	public CsAniXpandView( final Context context, final AttributeSet attrs, final int defStyle ) {
		super( context, attrs, defStyle );
		final TypedArray attribs = BaseLayout.obtainAttributes( getContext(), attrs, defStyle, styleAttrs );
		readAttributes( attribs );
	}

	private final void readAttributes( final TypedArray styled ) {
		if ( styled != null ) {
			try {
				animationDuration = styled.getInt( Styleables.CsAniXpandView_csDuration, -1 );
				// Set started State
				final boolean isExp = !styled.getBoolean( Styleables.CsAniXpandView_csIsCollapsed, false );
				CsViewUtils.setStartExpanded(this, isExp );
			} finally {
				// for reuse
				styled.recycle();
			}
		} // if(...)
	}

	private static final void awaitInProcess() {
		while ( pollLock() ) {
		}
	}

	private static final boolean pollLock() {
		synchronized( CsAniXpandView.class ) {
			return false;
		}
	}

	private final synchronized void setInProcess( final boolean enabled ) {
	}

	public final void animateTo( final boolean targetExpand ) {
		awaitInProcess();
		// The duration applies only when expanding; collapsing is requested with a duration of 0.
		AnimHelper.animateExpansion( (View) this, (targetExpand ? animationDuration : 0), (Animation.AnimationListener) this );
	}

	public final void animateChange( final boolean to, final boolean makeAnimation ) {
		if ( makeAnimation ) {
			animateToAsync( to );
		} else {
			animateTo( to );
		}
	}

	public final boolean isExpanded() {
		awaitInProcess();
		return AnimHelper.isExpanded( this );
	}

	public final void toggle() {
		toggle( true );
	}

	public final void animateToAsync( final boolean targetExpand ) {
		awaitInProcess();
		AnimHelper.animateExpansion( this, (targetExpand ? animationDuration : 0), this );
	}

	public final void toggle( final boolean isExpandedInvert ) {
		// The argument is the target state, and the current state returned by isExpanded decides
		// between animateToAsync (expanded) and animateTo.
		animateChange( isExpandedInvert, isExpanded() );
	}

	@Override
	protected final int getLayoutId() {
		// Returns 0 as the layout id.
		return 0;
	}

	@Override
	public final void onAnimationEnd( final Animation animation ) {
		setInProcess( false );
		AppLog.logDebug( TAG, "Animation end" );
	}

	@Override
	public final void onAnimationRepeat( final Animation animation ) {
	}

	@Override
	public final void onAnimationStart( final Animation animation ) {
		AppLog.logDebug( TAG, "Animation start" );
		setInProcess( true );
	}

	public final void setDuration( final long duration ) {
		animationDuration = duration;
	}

}
