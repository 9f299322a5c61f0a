package app.payment;

import io.reactivex.Observable;

final class CardLookup implements Mapper2 {
  private final DebtRepository repo;
  private final boolean refresh;
  private final String slug;

  public CardLookup(DebtRepository repository, boolean z, String str) {
    this.repo = repository;
    this.refresh = z;
    this.slug = str;
  }

  @Override public final Object apply(Object item) {
    final Contact2 contact = (Contact2) item;
    if (!refresh || !Contact2.isEmpty(contact)) {
      return Observable.just(contact);
    }
    return repo.hasPending().flatMap(new NameLookup(repo, slug));
  }
}
