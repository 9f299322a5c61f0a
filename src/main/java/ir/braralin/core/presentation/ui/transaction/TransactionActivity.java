/*
 * Shows the outcome of one charge as a card with a status title, an animated sign, a subtitle,
 * rows of details and context-dependent action buttons. createIntent builds a view intent for this
 * app only, carrying a token, a numeric state and optionally the charge as JSON. The presenter
 * drives the screen through ProgressViewCallback: setLoading hides the content behind a loading
 * view. showItem fills every part from the charge's outcome code and the state, and then
 * applyState reveals it. The static methods at the end take the activity and forward to presenter
 * calls or back navigation. payRequest reads the counterparty that showItem stored.
 */
package ir.braralin.core.presentation.ui.transaction;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;

import java.util.ArrayList;
import java.util.List;

import app.payment.BaseActivity;
import app.payment.BasePresenter;
import app.payment.Charge;
import app.payment.CircularProgressView;
import common.ColorResolver;
import app.payment.DigitConverter;
import android.support.v7.widget.DividerItemDecoration;
import app.payment.ErrorLogger2;
import javax.inject.Inject;
import app.payment.JsonConverter;
import app.payment.Merchant;
import app.payment.PersianNumberFormat;
import app.payment.ProgressViewCallback;
import common.ResIds;
import common.ResIds.ColorIds;
import common.ResIds.DrawableIds;
import common.ResIds.Strings;
import app.payment.ProgressStarter;
import app.payment.TimeFormatter;
import app.payment.ToastUtils;
import app.payment.TransactionActionClickListener;
import app.payment.TransactionCloseClickListener;
import app.payment.TransactionInfoAdapter;
import app.payment.TransactionPresenter2;
import app.payment.TransactionPrimaryClickListener;
import app.payment.TransactionRunnable;
import app.payment.TransactionSecondaryClickListener;
import app.payment.TransactionTertiaryClickListener;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;

public class TransactionActivity extends BaseActivity implements ProgressViewCallback
{
	/**
	 * The extra key under which createIntent stores the charge serialized as JSON.
	 */
	public static String EXTRA_PAYMENT_RESULT = "PaymentResult";
	@Inject public TransactionPresenter2 presenter;

	/**
	 * Set by showItem to the merchant or the payer, depending on state; payRequest needs its slug,
	 * so it relies on showItem having run.
	 */
	private Merchant counterparty;
	/**
	 * Rebuilt on each showItem call and then copied into the adapter's own list.
	 */
	private List<Pair<String, String>> details;

	private View loadingView;

	private ViewGroup contentLayout;
	private ViewGroup parentLayout;

	private RecyclerView infoList;

	private ImageView shareButton;
	private ImageView signPhoto;
	private CircularProgressView signView;

	private TextView titleView;
	private TextView subtitleView;
	private TextView estimationView;

	private Button leftButton;
	private Button rightButton;
	private Button middleButton;

	private TransactionInfoAdapter detailsAdapter;

	@NonNull
	@Override protected final BasePresenter createPresenter()
	{
		return presenter;
	}

	@Override protected final Object createView()
	{
		return this;
	}

	public static Intent createIntent( final Context context, @NonNull String token, int state, Charge resultCharge )
	{
		String packageName = context.getPackageName();
		String target = "resid://transaction?token=" + token + "&type=" + state;

		final Intent intent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse( target ) );
		// Restricting the package means the intent resolves only to this app's activities, even if
		// other apps handle the same scheme.
		intent.setPackage( packageName );

		if ( resultCharge != null )
		{
			// A serialization failure is swallowed, and the intent is returned without the extra.
			try { intent.putExtra( EXTRA_PAYMENT_RESULT, JsonConverter.toJson( Charge.class, resultCharge ) ); }
			catch ( Exception unused ) { }
		}

		return intent;
	}

	// Shows the loaded content; state 5 uses the left/right buttons, every other state the middle one.
	private void applyState( int state )
	{
		if ( state == 5 ) { leftButton.setVisibility( View.VISIBLE ); rightButton.setVisibility( View.VISIBLE ); }
		else { middleButton.setVisibility( View.VISIBLE ); }
		signView.setVisibility( View.VISIBLE );

		titleView.setVisibility( View.VISIBLE );
		subtitleView.setVisibility( View.VISIBLE );
		estimationView.setVisibility( View.GONE );

		infoList.setVisibility( View.VISIBLE );

		shareButton.setVisibility( View.VISIBLE );
		loadingView.setVisibility( View.GONE );
	}

	// region lifecycle

	@Override protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( ResIds.LayoutIds.activity_transaction );
		// Touches outside a floating window do not finish the activity.
		setFinishOnTouchOutside( false );

		signView = findViewById( ResIds.CardIds.transaction_sign );
		infoList = findViewById( ResIds.CardIds.transaction_info );

		shareButton = findViewById( ResIds.CardIds.transaction_share );

		parentLayout = findViewById( ResIds.CardIds.transaction_parent );

		loadingView = findViewById( ResIds.CardIds.transaction_loading );
		contentLayout = findViewById( ResIds.CardIds.transaction_content );

		titleView = findViewById( ResIds.CardIds.transaction_title );
		signPhoto = findViewById( ResIds.CardIds.transaction_sign_photo );

		leftButton = findViewById( ResIds.CardIds.transaction_action_left );
		rightButton = findViewById( ResIds.CardIds.transaction_action_right );

		subtitleView = findViewById( ResIds.CardIds.transaction_subtitle );

		middleButton = findViewById( ResIds.CardIds.transaction_action_middle );

		estimationView = findViewById( ResIds.CardIds.transaction_estimation );

		// The list starts empty, so the adapter shows no rows until showItem fills them.
		details = new ArrayList<>();
		LinearLayoutManager layoutManager = new LinearLayoutManager( this );

		DividerItemDecoration dividerDecoration = new DividerItemDecoration( this, DividerItemDecoration.VERTICAL );
		Drawable divider = getResources().getDrawable( DrawableIds.divider_gray_light );
		// onCreate stops with an exception if the divider drawable resolves to null, instead of
		// handing null to the decoration.
		if ( divider == null ) { throw new IllegalArgumentException( "Drawable cannot be null." ); }
		dividerDecoration.setDrawable( divider );

		detailsAdapter = new TransactionInfoAdapter( this );
		detailsAdapter.items.clear();
		detailsAdapter.items.addAll( details );
		detailsAdapter.notifyDataSetChanged();

		infoList.setLayoutManager( layoutManager );
		infoList.addItemDecoration( dividerDecoration );
		infoList.setAdapter( detailsAdapter );
		// getLayoutTransition returns null unless the parent layout has a transition set, so the
		// layout must declare one; CHANGING also animates size changes when children toggle
		// visibility.
		parentLayout.getLayoutTransition().enableTransitionType( LayoutTransition.CHANGING );

		// The default result; showTitle and hide later switch it to RESULT_OK.
		setResult( RESULT_CANCELED );

		// Logs a screen-view analytics event under this screen's name.
		ErrorLogger2.TransactionEvent event = ErrorLogger2.screen( getScreenName() );
		Answers.getInstance().logCustom( event.customEvent );
	}

	@NonNull
	@Override protected final String getScreenName()
	{
		return "Transaction";
	}

	// endregion

	// region view callback

	@Override public final void setLoading( final boolean isLoading )
	{
		if ( isLoading )
		{
			// INVISIBLE rather than GONE keeps each view's space, so the card does not collapse
			// while loading.
			leftButton.setVisibility( View.INVISIBLE );
			rightButton.setVisibility( View.INVISIBLE );
			middleButton.setVisibility( View.INVISIBLE );
			signView.setVisibility( View.INVISIBLE );
			signPhoto.setVisibility( View.INVISIBLE );

			titleView.setVisibility( View.INVISIBLE );
			subtitleView.setVisibility( View.INVISIBLE );

			infoList.setVisibility( View.INVISIBLE );

			shareButton.setVisibility( View.INVISIBLE );
		}

		// Runs for both true and false, so even setLoading(false) shows the loading view;
		// applyState is what hides it again.
		estimationView.setVisibility( View.GONE );
		loadingView.setVisibility( View.VISIBLE );
	}

	@Override public final void showState( final int state )
	{
		applyState( state );
	}

	@Override public final void showItem( @NonNull final Charge charge, final int state )
	{
		// These defaults matter only for outcomes outside 1 to 7, because outcome 0 skips the
		// whole block and leaves the title and sign as they were.
		@ColorRes int color = ColorIds.neutral;
		@DrawableRes int sign = DrawableIds.ic_in_progress_large;

		final int outcome = charge.getOutcomeCode();

		if ( outcome != 0 )
		{
			// States 4 and 5 relabel the texts: state 5 uses the demand and debt strings, while
			// state 4 changes only the pending title.
			boolean editable = state == 4 || state == 5;

			@StringRes int error = Strings.resid_state_error;
			@StringRes int resid_done = Strings.resid_state_done;
			@StringRes int title = Strings.resid_state_pending;

			@StringRes int request_rejected = Strings.request_declined;
			@StringRes int request_expired = Strings.request_expired;

			if ( editable )
			{
				if ( state == 5 )
				{
					error = Strings.unsuccessful_demand;
					resid_done = Strings.successful_demand;
					title = Strings.pending_debt;
				}
				else { title = Strings.request_pending; }
			}

			// For example, outcome 2 in state 5 gives the success colour, the check icon and the
			// successful_demand title. Outcome 4 falls through to 5, and unknown codes keep the
			// neutral colour, the in-progress icon and the pending title.
			switch ( outcome )
			{
				case 1:
					color = ColorIds.neutral;
					sign = DrawableIds.ic_in_progress_large;
					break;

				case 2:
					color = ColorIds.success;
					sign = DrawableIds.ic_check_large;

					title = resid_done;
					break;

				case 3:
					color = ColorIds.neutral;
					sign = DrawableIds.ic_fail_large;

					title = error;
					break;

				case 4:

				case 5:
					color = ColorIds.failure;
					sign = DrawableIds.ic_fail_large;

					title = error;
					break;

				case 6:
					color = ColorIds.failure;
					sign = DrawableIds.ic_ban_large;
					title = request_rejected;
					break;

				case 7:
					color = ColorIds.neutral;
					sign = DrawableIds.ic_ban_large;

					title = request_expired;
					break;
			}

			titleView.setText( title );
			titleView.setTextColor( getResources().getColor( color ) );

			// The static photo is loaded and tinted but left hidden; only showSignPhoto makes it
			// visible.
			signPhoto.setVisibility( View.INVISIBLE );
			signPhoto.setImageResource( sign );
			signPhoto.setColorFilter( ColorResolver.getColor( this, color ), PorterDuff.Mode.SRC_IN );

			signView.completeAction = new TransactionRunnable( this );
			// The animated view gets the same icon as a bitmap with the same tint, and its
			// animation is posted to start 250 ms later.
			signView.image = BitmapFactory.decodeResource( signView.getResources(), sign );
			signView.colorFilter = new PorterDuffColorFilter( signView.getContext().getResources().getColor( color ),
					PorterDuff.Mode.SRC_IN );
			signView.handler.postDelayed( new ProgressStarter( signView ), 250L );

			// Only state 1 with a settle time can show the estimate. The time compared with now is
			// built from charge.settleTime.
			if ( state == 1 && charge.settleTime != null )
			{
				final OffsetDateTime dateParts = OffsetDateTime.parse( charge.settleTime );
				final Instant calendar = dateParts.toInstant();
				final Instant now = Instant.now();

				int comparison;
				// Seconds are compared first and nanoseconds only break a tie: a settle time of
				// 10:00:05.5 against now at 10:00:05.2 has equal seconds and a positive nano
				// difference, so it counts as ahead.
				if ( calendar.getEpochSecond() < now.getEpochSecond() ) { comparison = -1; }
				else if ( calendar.getEpochSecond() > now.getEpochSecond() ) { comparison = 1; }
				else { comparison = 0; }

				// only shown while the time still lies ahead
				if ( ( comparison != 0 ? comparison : calendar.getNano() - now.getNano() ) > 0 )
				{
					final String text = TimeFormatter.formatDate( this, calendar );

					estimationView.setVisibility( View.VISIBLE );
					estimationView.setText( boldLabel( getString( Strings.until ), DigitConverter.toPersianDigits( text ) ) );
				}
			}
		}
		// Cleared so that repeated showItem calls do not pile up rows.
		details.clear();

		// States 0, 3 and 5 show the merchant after a bold "to" label, and state 1 shows the
		// business name. States 2 and 4 show the payer; state 4 files the payer's name under the
		// destination label. Any other state leaves counterparty and the first row unset.
		switch ( state )
		{
			case 0:

			case 3:

			case 5:
				counterparty = charge.merchant;
				subtitleView.setText( boldLabel( getString( Strings.to ), charge.merchant.name ) );
				details.add( new Pair<>( getString( Strings.destination ), charge.merchant.name ) );
				break;

			case 1:
				counterparty = charge.merchant;
				subtitleView.setText( charge.merchant.businessName );

				// Falls back to the bank-account label when the destination is null or empty.
				String destination = !TextUtils.isEmpty( charge.destination ) ? charge.destination : getString(
						Strings.bank_account );
				details.add( new Pair<>( getString( Strings.destination ), destination ) );
				break;

			case 2:
				counterparty = charge.payer;
				subtitleView.setText( boldLabel( getString( Strings.from ), charge.payer.name ) );
				details.add( new Pair<>( getString( Strings.source ), charge.payer.name ) );
				break;

			case 4:
				counterparty = charge.payer;
				subtitleView.setText( boldLabel( getString( Strings.from ), charge.payer.name ) );
				details.add( new Pair<>( getString( Strings.destination ), charge.payer.name ) );
				break;
		}

		// The amount is grouped by PersianNumberFormat, converted to Persian digits and placed
		// into the rials string.
		details.add( new Pair<>(
				getString( Strings.amount ), getString( Strings.resid__rials, DigitConverter.toPersianDigits( PersianNumberFormat
						.format( charge.amount ) ) ) ) );

		// The null check comes first so the Integer comparison never unboxes null; a zero
		// commission adds no row.
		if ( charge.commission != null && charge.commission != 0 )
		{
			details.add( new Pair<>(
					getString( Strings.commission ), getString( Strings.resid__rials, DigitConverter.toPersianDigits(
							PersianNumberFormat.format( charge.commission ) ) ) ) );
		}

		// Parsed as an ISO date-time with an offset; an unparsable or missing value throws out of
		// showItem before the adapter is updated.
		final OffsetDateTime dateParts = OffsetDateTime.parse( charge.created );
		String dateDate = TimeFormatter.formatTimeAgo( this, dateParts.toInstant() );
		details.add( new Pair<>( getString( Strings.date ), DigitConverter.toPersianDigits( dateDate ) ) );

		if ( !TextUtils.isEmpty( charge.referenceCode ) )
		{
			details.add( new Pair<>( getString( Strings.reference_code ), DigitConverter.toPersianDigits( charge.referenceCode ) ) );
		}
		// The adapter keeps its own list, so the rows are copied over and the whole list is
		// refreshed.
		detailsAdapter.items.clear();
		detailsAdapter.items.addAll( details );
		detailsAdapter.notifyDataSetChanged();

		// States 0 to 3 offer a report action, and state 5 offers reject and pay. State 4 offers
		// cancel unless the outcome is 6 or 7, in which case it offers continue.
		switch ( state )
		{
			case 0:

			case 1:

			case 2:

			case 3:
				middleButton.setText( Strings.report_payment_request );
				middleButton.setOnClickListener( new TransactionTertiaryClickListener( this ) );
				break;

			case 4:
				if ( charge.getOutcomeCode() != 6 && charge.getOutcomeCode() != 7 )
				{
					middleButton.setText( Strings.action_cancel );
					middleButton.setOnClickListener( new TransactionCloseClickListener( this ) );
				}
				else
				{
					middleButton.setText( Strings.transaction_done_continue );
					middleButton.setOnClickListener( new TransactionSecondaryClickListener( this ) );
				}
				break;

			case 5:
				leftButton.setText( Strings.reject );
				rightButton.setText( Strings.resid_pay );
				leftButton.setOnClickListener( new TransactionPrimaryClickListener( this ) );
				rightButton.setOnClickListener( new TransactionActionClickListener( this ) );
				break;
		}

		// Runs last so the views appear only after their text, icons and listeners are set.
		applyState( state );
	}

	@Override public final void showError( final String message )
	{
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );

		setResult( RESULT_CANCELED );
		finish();
	}

	@Override public final void showMessage( final String message )
	{
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );
	}

	@Override public final void showTitle( final String message )
	{
		// Unlike showError, this closes the screen with RESULT_OK.
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );

		setResult( RESULT_OK );
		finish();
	}

	@Override public final void hide()
	{
		setResult( RESULT_OK );
		finish();
	}

	// endregion

	private static SpannableStringBuilder boldLabel( @NonNull String label, @NonNull String value )
	{
		// For example, label "to" and value "Shop" give "to Shop": start is 3 and end is 7, so
		// only "Shop" is bold. Inclusive-inclusive flags make text inserted at either edge bold
		// too.
		final SpannableStringBuilder info = new SpannableStringBuilder( String.format( "%s %s", label, value ) );

		// The +1 skips the single space the format string puts between label and value.
		int start = label.length() + 1;
		int end = info.length();
		info.setSpan( new StyleSpan( Typeface.BOLD ), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE );

		return info;
	}

	// region click listeners

	public void onCloseClick( @NonNull View unused ) { onBackPressed(); }

	/**
	 * Hands the content layout to the presenter for sharing.
	 */
	public void onShareClick( @NonNull final View unused )
	{
		( (TransactionPresenter2) presenterHolder.presenter ).shareToken( contentLayout );
	}

	// endregion

	// region listener callbacks

	public static void showSignPhoto( final TransactionActivity activity )
	{
		// The only place the static sign photo becomes visible after showItem hid it.
		activity.signPhoto.setVisibility( View.VISIBLE );
	}

	public static void cancelRequest( final TransactionActivity activity )
	{
		( (TransactionPresenter2) activity.presenterHolder.presenter ).loadTransactionInfo();
	}

	public static void goBack( final TransactionActivity activity )
	{
		activity.onBackPressed();
	}

	public static void rejectRequest( final TransactionActivity activity )
	{
		( (TransactionPresenter2) activity.presenterHolder.presenter ).loadPaymentStatus();
	}

	/**
	 * Uses the slug of the counterparty stored by showItem, so this throws if showItem has not run
	 * yet.
	 */
	public static void payRequest( final TransactionActivity activity )
	{
		( (TransactionPresenter2) activity.presenterHolder.presenter ).startPayment( activity.counterparty.slug );
	}

	public static void reportPayment( final TransactionActivity activity )
	{
		( (TransactionPresenter2) activity.presenterHolder.presenter ).sendSupportEmail();
	}

	// endregion
}
