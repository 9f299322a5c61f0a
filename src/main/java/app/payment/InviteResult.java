/*
 * Gson response model for an invite, holding only the returned slug.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class InviteResult {
  @SerializedName("slug")
  public String slug;

  @Override
  public String toString() {
    return "{ slug: \"" + this.slug + '\"' + " }";
  }
}
