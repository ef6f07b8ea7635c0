/*
 * Holds the activity's server data as LiveData and fills it through Retrofit: a fetch builds an
 * ApiService, enqueues one call, and an ApiCallback writes parts of the response body into the
 * matching LiveData. Screens observe the getters, so calling a fetch again replaces the values and
 * notifies them. The six final LiveData stay empty until their fetch is called, while images and
 * notifications are created by their first get or fetch, which also starts their request.
 */
package com.oblelio.app.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.AppData;
import app.model.AppInfo;
import app.model.AppLink;
import app.model.Event;
import app.model.GalleryImage;
import app.model.GalleryImageData;
import app.model.Notification;
import app.model.NotificationData;
import app.model.Oration;
import app.model.Workshop;
import app.network.ApiService;
import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's data: each fetch asks the server once and posts what it gives. A failed call or
 * an unsuccessful response sets errorMessage instead.
 */
public final class MainActivityViewModel extends AndroidViewModel {
    /**
     * Shared by every ApiCallback: holds the text of the latest failure, whether an unsuccessful
     * HTTP response or a call that threw.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<List<AppLink>> appLinks = new MutableLiveData<>();
    private final MutableLiveData<List<AppInfo>> appData = new MutableLiveData<>();
    private final MutableLiveData<List<Event>> events = new MutableLiveData<>();
    private final MutableLiveData<List<Oration>> orations = new MutableLiveData<>();
    private final MutableLiveData<List<Workshop>> workshops = new MutableLiveData<>();
    /**
     * Null until getImages or fetchGallery first runs, which is why these two are not final.
     */
    private MutableLiveData<ArrayList<GalleryImage>> images;
    private MutableLiveData<ArrayList<Notification>> notifications;

    public MainActivityViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<List<AppLink>> getAppLinks() {
        return appLinks;
    }

    public MutableLiveData<List<AppInfo>> getAppData() {
        return appData;
    }

    public MutableLiveData<List<Event>> getEvents() {
        return events;
    }

    public MutableLiveData<List<Oration>> getOrations() {
        return orations;
    }

    public MutableLiveData<List<Workshop>> getWorkshops() {
        return workshops;
    }

    // The gallery is fetched when a screen first asks for it.
    public MutableLiveData<ArrayList<GalleryImage>> getImages() {
        // Only the first call fetches; later calls return the same LiveData without a request, so
        // reloading needs fetchGallery.
        if (images == null) {
            fetchGallery();
        }
        return images;
    }

    // The notifications are fetched when a screen first asks for them.
    public MutableLiveData<ArrayList<Notification>> getNotifications() {
        // As with images, only the first call fetches; fetchNotifications reloads.
        if (notifications == null) {
            fetchNotifications();
        }
        return notifications;
    }

    public void fetchAppData() {
        // fetchAppData, fetchAppLinks and fetchEventDetails each send their own getAppData request
        // and keep a different part of the same AppData, so calling all three makes three
        // requests.
        api().getAppData().enqueue(new ApiCallback<AppData>() {
            @Override
            void onData(AppData data) {
                appData.setValue(data.misc);
            }
        });
    }

    public void fetchAppLinks() {
        api().getAppData().enqueue(new ApiCallback<AppData>() {
            @Override
            void onData(AppData data) {
                appLinks.setValue(data.links);
            }
        });
    }

    public void fetchEventDetails() {
        api().getAppData().enqueue(new ApiCallback<AppData>() {
            @Override
            void onData(AppData data) {
                // All three come from one response and are set one after another, so the events,
                // orations and workshops shown belong to the same fetch.
                events.setValue(data.events);
                orations.setValue(data.orations);
                workshops.setValue(data.workshops);
            }
        });
    }

    public void fetchGallery() {
        // An existing LiveData is kept, so observers attached to it earlier receive the refreshed
        // images.
        if (images == null) {
            images = new MutableLiveData<>();
        }
        api().getGallery().enqueue(new ApiCallback<GalleryImageData>() {
            @Override
            void onData(GalleryImageData data) {
                images.setValue(data.images);
            }
        });
    }

    public void fetchNotifications() {
        if (notifications == null) {
            // Kept when already created, so earlier observers receive the refreshed notifications.
            notifications = new MutableLiveData<>();
        }
        api().getNotifications().enqueue(new ApiCallback<NotificationData>() {
            @Override
            void onData(NotificationData data) {
                notifications.setValue(data.notifications);
            }
        });
    }

    private static ApiService api() {
        // Creates a new ApiService proxy on every call from the Retrofit instance RetrofitClient
        // provides.
        return RetrofitClient.companion.getRetrofit().create(ApiService.class);
    }

    /**
     * Hands a successful body to onData; an empty body counts as a response without data.
     */
    private abstract class ApiCallback<T> implements Callback<T> {
        /**
         * Receives only the non-null body of a successful response.
         */
        abstract void onData(T data);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // setValue may be used here because Retrofit on Android delivers callbacks on the main
            // thread.
            if (!response.isSuccessful()) {
                errorMessage.setValue(response.message());
            } else if (response.body() != null) {
                onData(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network and conversion errors arrive here; the Throwable's message may be null, and
            // that null is then what errorMessage holds.
            errorMessage.setValue(t.getMessage());
        }
    }
}
