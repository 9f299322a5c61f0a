/*
 * Shows the user's transactions as a paged list with pull-to-refresh, sticky headers and an empty
 * view. loadTransactions is the fetch path: onResume on an empty list, a visible hint, the scroll
 * listener and a successful payment result all call it here. It does nothing while isLoading is
 * true. Subscribe, finish, success and error events go to small callback classes built with this
 * fragment. showLoading, showContent and showError switch between the loading bar, the list and a
 * network error snackbar.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.crashlytics.android.answers.Answers;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

public final class TransactionsFragment extends Fragment implements TransactionViewHolder.TransactionActionListener
{
   ProgressBar loadingBar;
   RefreshLayout swipeRefresh;
   View emptyView;
   private RecyclerView recyclerView;
   TextView emptyText;
   ProgressBar pagingBar;
   private TextView footerButton;
   /**
    * While true, loadTransactions returns at once without a request; this class only reads the
    * flag.
    */
   boolean isLoading;
   TransactionAdapter adapter;
   /**
    * Sent as the paging timestamp for loads that are not initial; it stays null until set, and
    * initial loads always send null instead.
    */
   Double lastTimestamp;
   CompositeDisposable disposables;
   /**
    * -1 means no cap, so requests ask for 50 items. Any other value caps the page at min(50,
    * pageLimit): 20 gives 20, and 80 gives 50.
    */
   int pageLimit = -1;

   /**
    * Switches to the list. It stops the refresh spinner, fades out the loading bar, fades in the
    * swipe layout that holds the list, and fades out the empty view. Each step animates only when
    * visibility actually changes, so repeated calls cause no flicker.
    */
   final void showContent() {
      // The stop is posted, so it runs later on the view's thread rather than inside this call.
      this.swipeRefresh.post(new StopRefreshTask(this));
      View loading = this.loadingBar;
      Context loadingContext = this.getContext();
      if (loading.getVisibility() != 8) {
         loading.setAnimation(AnimationUtils.loadAnimation(loadingContext, android.R.anim.fade_out));
         loading.setVisibility(View.GONE);
      }
      View content = this.swipeRefresh;
      Context contentContext = this.getContext();
      if (content.getVisibility() != 0) {
         content.setAnimation(AnimationUtils.loadAnimation(contentContext, android.R.anim.fade_in));
         content.setVisibility(View.VISIBLE);
      }
      View empty = this.emptyView;
      Context emptyContext = this.getContext();
      if (empty.getVisibility() != 8) {
         empty.setAnimation(AnimationUtils.loadAnimation(emptyContext, android.R.anim.fade_out));
         empty.setVisibility(View.GONE);
      }
   }

   /**
    * The reverse of showContent: the loading bar fades in while the list layout and the empty view
    * both fade out. Nothing here shows the empty view itself.
    */
   final void showLoading() {
      this.swipeRefresh.post(new StopRefreshTask(this));
      View loading = this.loadingBar;
      Context loadingContext = this.getContext();
      if (loading.getVisibility() != 0) {
         loading.setAnimation(AnimationUtils.loadAnimation(loadingContext, android.R.anim.fade_in));
         loading.setVisibility(View.VISIBLE);
      }
      View content = this.swipeRefresh;
      Context contentContext = this.getContext();
      if (content.getVisibility() != 8) {
         content.setAnimation(AnimationUtils.loadAnimation(contentContext, android.R.anim.fade_out));
         content.setVisibility(View.GONE);
      }
      View empty = this.emptyView;
      Context emptyContext = this.getContext();
      if (empty.getVisibility() != 8) {
         empty.setAnimation(AnimationUtils.loadAnimation(emptyContext, android.R.anim.fade_out));
         empty.setVisibility(View.GONE);
      }
   }

   /**
    * Shows an indefinite error snackbar anchored on the list with the network error text. It
    * changes no view visibility, so whatever state is on screen stays there.
    */
   final void showError() {
      StyledSnackbar.Builder builder = new StyledSnackbar.Builder((byte)0);
      builder.view = this.recyclerView;
      builder.type = StyledSnackbar.Type.ERROR;
      BaseTransientBottomBar bar = builder.build();
      bar.setDuration(-1);
      Snackbar snackbar = (Snackbar)bar;
      CharSequence text = snackbar.getContext().getText(R.string.network_error);
      ((SnackbarContentLayout)((ViewGroup)snackbar.getView()).getChildAt(0)).getMessageView().setText(text);
      snackbar.show();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // A retained instance keeps the adapter, paging fields and disposables bag across
      // configuration changes. onCreate is skipped on recreation, so the bag is made once, but
      // onCreateView runs again and rebuilds every view.
      this.setRetainInstance(true);
      this.disposables = new CompositeDisposable();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      View view = inflater.inflate(R.layout.fragment_transactions, container, false);
      this.loadingBar = (ProgressBar)view.findViewById(R.id.loading_progress);
      this.swipeRefresh = (RefreshLayout)view.findViewById(R.id.swipe_refresh);
      this.emptyView = view.findViewById(R.id.empty_view);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.transactions_list);
      this.emptyText = (TextView)view.findViewById(R.id.empty_text);
      this.pagingBar = (ProgressBar)view.findViewById(R.id.paging_progress);
      this.footerButton = (TextView)view.findViewById(R.id.footer_button);
      // The adapter gets this fragment as the row action listener, so onDetailClick and
      // onActionClick below receive taps from each row.
      this.adapter = new TransactionAdapter(this.getContext(), this, new ActivityLauncher(this));
      this.recyclerView.setAdapter(this.adapter);
      StickyLayoutManager manager = new StickyLayoutManager(this.getContext(), this.adapter);
      // Elevation 5 is set on the manager. The check below copies it to a positioner only if one
      // already exists; a value of -1 would instead reset the positioner's cached elevation.
      manager.headerElevation = 5;
      int elevation = manager.headerElevation;
      // pass the header elevation on to an already attached positioner
      if (manager.headerPositioner != null) {
         HeaderPositioner positioner = manager.headerPositioner;
         if (elevation != -1) {
            positioner.elevation = elevation;
         } else {
            positioner.cachedElevation = -1.0F;
            positioner.elevation = -1;
         }
      }
      this.recyclerView.setLayoutManager(manager);
      DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
      // The null check throws before setDrawable, so a missing divider resource fails here with a
      // clear message.
      Drawable drawable = this.getResources().getDrawable(R.drawable.divider_gray_light);
      if (drawable == null) {
         throw new IllegalArgumentException("Drawable cannot be null.");
      }
      divider.setDrawable(drawable);
      this.recyclerView.addItemDecoration(divider);
      // The scroll listener asks for more items by calling loadTransactions with an offset and
      // isInitial false, so later pages carry lastTimestamp.
      TransactionsScrollListener scrollListener = new TransactionsScrollListener(this, manager);
      // register the paging listener in the list's scroll listeners
      RecyclerView list = this.recyclerView;
      list.addOnScrollListener(scrollListener);
      this.footerButton.setOnClickListener(new ReloadClickListener(this));
      this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
      this.swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorProfileStatusBar, R.color.colorPrimaryDark);
      ResidCore.getInstance();
      // Reports the screen name transactions to the analytics helper each time the view is
      // created.
      ResidCore.getUseCaseProvider().getAnalyticsUtil().showMessage(this.getActivity(), "transactions");
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Loads only while the adapter is empty, so returning to a filled list does not fetch again.
      // This load logs an Answers custom event and passes isInitial false, so it sends
      // lastTimestamp, which is null unless already set.
      if (this.adapter.items.size() == 0) {
         ErrorLogger2.TransactionEvent data = ErrorLogger2.createEvent("Transactions");
         Answers.getInstance().logCustom(data.customEvent);
         this.loadTransactions(0, false);
      }
   }

   @Override
   public final void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      // Returns early when isAdded() is false; adapter is null until onCreateView runs, so an earlier
      // visibility change loads nothing.
      if (!this.isAdded()) {
         return;
      }
      // Each time the page becomes visible while the fragment and its adapter exist, a fresh first
      // page is requested with offset 0 and no timestamp.
      if (visible && this.getActivity() != null && this.adapter != null) {
         this.loadTransactions(0, true);
      }
   }

   @SuppressLint({"CheckResult"})
   final void loadTransactions(int offset, boolean isInitial) {
      if (!this.isLoading) {
         int limit = this.pageLimit;
         if (limit != -1) {
            limit = Math.min(50, limit);
         } else {
            limit = 50;
         }

         Double timestamp;
         if (isInitial) {
            timestamp = null;
         } else {
            timestamp = this.lastTimestamp;
         }

         ResidCore.getInstance();
         // The same use-case object is both the request source and, as a ScheduledLoader, the
         // owner of the transformer and of the error fallback below.
         NotificationTransformer provider = ResidCore.getUseCaseProvider().getTransactionsUseCase();
         Pagination pagination = new Pagination(limit, offset, timestamp);
         // Chain order: the transformer applies first, then errors are replaced by
         // SingleErrorHandler. SearchResultCallback2 runs on subscribe with isInitial, and
         // ClearLoadingCallback runs on completion, error or dispose. The result goes to
         // ListUpdateCallback, or any error to EmptyStateErrorHandler.
         ScheduledLoader repository = provider;
         ((Observable)provider.execute(pagination)).compose(repository.transformer).onErrorResumeNext(new SingleErrorHandler(repository)).doOnSubscribe(new SearchResultCallback2(this, isInitial)).doFinally(new ClearLoadingCallback(this)).subscribe(new ListUpdateCallback(this, isInitial), new EmptyStateErrorHandler(this));
      }
   }

   @Override
   public final void onDetailClick(Transaction2 transaction) {
      // Opens payment for the row's token, merchant slug and amount; request code 3931 routes the
      // result back to onActivityResult.
      this.startActivityForResult(StartPaymentActivity.createIntentForPayment(this.getContext(), transaction.token, transaction.merchant.slug, transaction.amount), 3931);
   }

   @Override
   @SuppressLint({"CheckResult"})
   public final void onActionClick(Transaction2 transaction) {
      ResidCore.getInstance();
      // Rejects the debt of the row's token; ResultHandler runs on subscribe and RejectCallback
      // when it completes.
      ResidCore.getUseCaseProvider().getRejectDebtUseCase().run(transaction.token).doOnSubscribe(new ResultHandler(this)).subscribe(new RejectCallback(this), new PaymentErrorHandler(this));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
         case 3931:
            // Only an OK result reloads the first page so the finished payment shows up; any other
            // result leaves the list as it is.
            if (resultCode == Activity.RESULT_OK) {
               this.loadTransactions(0, true);
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final void onDestroy() {
      // The bag made in onCreate is cleared here, before the superclass call.
      this.disposables.clear();
      super.onDestroy();
   }

   @Override
   public final void onDetach() {
      super.onDetach();
   }
}
