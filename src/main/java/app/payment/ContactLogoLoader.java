/*
 * Works out a contact row's logo URL in the background, then hands it to ImageLoader on the UI
 * thread. The static load creates the task and starts it at once.
 */
package app.payment;

import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Loads a contact row's logo: the service logo of a ContactDetails, else the address-book photo.
 */
final class ContactLogoLoader extends AsyncTask<Void, Void, String> {
    private final Contact2 item;
    private final ImageView logo;
    private final String mediaBaseUrl;

    private ContactLogoLoader(Contact2 item, ImageView logo, String mediaBaseUrl) {
        this.item = item;
        this.logo = logo;
        this.mediaBaseUrl = mediaBaseUrl;
    }

    static AsyncTask load(Contact2 item, ImageView logo, String mediaBaseUrl) {
        // execute() uses AsyncTask's default serial executor, so logo lookups queue one behind
        // another.
        return new ContactLogoLoader(item, logo, mediaBaseUrl).execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Joins the path to mediaBaseUrl with no separator: base "m/" and logo "a.png" give
        // "m/a.png". The base must therefore already end with any slash it needs.
        if (item instanceof ContactDetails && ((ContactDetails) item).logo != null) {
            return mediaBaseUrl + ((ContactDetails) item).logo;
        }
        // With no service logo and no photo URI, the result is null.
        return item.photoUri == null ? null : item.photoUri.toString();
    }

    @Override
    protected void onPostExecute(String url) {
        // On a null URL nothing is loaded and the ImageView is left as it is.
        if (url != null) {
            ImageLoader.instance.load(url, logo, true);
        }
    }
}
