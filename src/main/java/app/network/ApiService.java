/*
 * Declares three parameterless GET calls, each to a PHP endpoint resolved against the Retrofit
 * base URL, returning a Call of a Gson-decoded model.
 */
package app.network;

import app.model.AppData;
import app.model.GalleryImageData;
import app.model.NotificationData;

import retrofit2.http.GET;

import retrofit2.Call;

public interface ApiService{
	@GET ( "appapi.php" )
	Call<AppData> getAppData();
	@GET ( "galleryapi.php" )
	Call<GalleryImageData> getGallery();
	@GET ( "notifslist.php" )
	Call<NotificationData> getNotifications();
}
