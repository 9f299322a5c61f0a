package app.payment;

/**
 * Answer to an invite, of which slug is the only field read.
 */
public class InviteResult {
  @JsonName("slug")
  public String slug;

  @Override
  public String toString() {
    return "{ slug: \"" + this.slug + '\"' + " }";
  }
}
