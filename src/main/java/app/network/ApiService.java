package app.network;

import app.model.AppData;
import app.model.GalleryImageData;
import app.model.NotificationData;

import j.c0.d_2;

import retrofit2.Call;

public interface ApiService{
	@d_2 ( "appapi.php" )
	Call<AppData> getAppData();
	@d_2 ( "galleryapi.php" )
	Call<GalleryImageData> getGallery();
	@d_2 ( "notifslist.php" )
	Call<NotificationData> getNotifications();
}
