/*
 * Card and contact repository built on three CardService instances, a transaction store and a bank
 * card store. As the alternative stream handed to FilterOperator, getCardNumber passes a chain
 * that fetches pending contacts, merges them with remote details, saves them and repeats the
 * number search. The package-private fields are read directly by the function objects that make up
 * these chains.
 */
package app.payment;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Completable;
import javax.inject.Inject;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public final class DebtRepository implements CardStore {
  private final TransactionStore localSource;
  /**
   * Read by ContactResolver for IBANs and by PendingSyncMapper for details lists.
   */
  final CardService remoteSource;
  /**
   * Written by DeleteIfEmpty and ListPresenterAdapter, and cleared by clearCards.
   */
  final BankCardStore syncStore;
  private final CardService pendingSource;

  /**
   * Queried by RepositoryLookup, NameLookup and PendingLoader as well as by this class.
   */
  final CardService contactSource;
  @Inject public DebtRepository(
    TransactionStore localSource,
    BankCardStore syncStore,
    CardService remoteSource,
    CardService contactSource,
    CardService pendingSource
  ) {
    this.localSource = localSource;
    this.remoteSource = remoteSource;
    this.syncStore = syncStore;
    this.pendingSource = pendingSource;
    this.contactSource = contactSource;
  }

  /**
   * NameAbsentPredicate passes only non-empty contacts, and ContactResolver then turns the contact
   * into a slug or a fetched IBAN.
   */
  @Override public final Observable<String> getCardNumber(String str) {
    final Observable<Contact2> contact = contactSource.findByNumber(str);
    final Observable<String> cardNumber = contact.compose(
      new FilterOperator(
        NameAbsentPredicate.INSTANCE,
        hasPending().flatMap(new RepositoryLookup(this, str))
      )
    ).flatMap(new ContactResolver(this, str));
    return cardNumber;
  }
  
  /**
   * Each configuration emitted by the transaction store becomes a SortOrder, which ItemMerger then
   * uses; BUFFER keeps every config for a slow consumer.
   */
  @Override public final Flowable<List<Contact2>> getCards() {
    final Flowable<AppConfig> configs = localSource.getTransactions().toFlowable(BackpressureStrategy.BUFFER);
    return configs.map(ContactStatusMapper.INSTANCE).flatMap(new ItemMerger(this));
  }
  
  @Override public final Observable<Contact2> findCard(String slug, boolean z) {
    final Observable<Contact2> card = contactSource.findCard(slug);
    return card.flatMap(new ResultMapper(this, z, slug));
  }

  /**
   * Reads the pending contacts with registered ones first, merges them with remote details, saves
   * the merged list to the sync store, and emits whatever saveCards emits.
   */
  final Observable<Boolean> hasPending() {
    final Observable<List<Contact2>> pending = pendingSource.searchCards(SortOrder.SORT_REGISTERED_FIRST);
    return pending.flatMap(new PendingSyncMapper(this)).flatMap(new ListPresenterAdapter(syncStore));
  }

  /**
   * Moves a lone first name into the last-name slot: first "Ann" with last "" becomes last "Ann"
   * with first "". A non-empty last name leaves both unchanged. The contact is changed in place
   * and returned.
   */
  static Contact2 normalizeNames(Contact2 contact) {
    String lastName = contact.lastName == null || contact.lastName.isEmpty() ? contact.firstName : contact.lastName;
    String firstName = contact.lastName == null || contact.lastName.isEmpty() ? contact.lastName : contact.firstName;
    contact.lastName = lastName;
    contact.firstName = firstName;
    return contact;
  }

  @Override public final Completable clearCards() {
    return syncStore.deleteAllCards();
  }
}
