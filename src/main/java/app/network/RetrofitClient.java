/*
 * Builds one shared Retrofit instance in a static initializer, which runs once when the class is
 * loaded. The instance is exposed both through the static field and through the Companion getter.
 * Requests go through an OkHttp client that logs full bodies, and responses are decoded with Gson.
 */
package app.network;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
	public static final Companion companion = new Companion(null);
	public static final Retrofit retrofit;

	static {
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor ( );
		// BODY logs the headers and full request and response bodies of every call.
		loggingInterceptor.setLevel ( HttpLoggingInterceptor.Level.BODY );

		OkHttpClient client = new OkHttpClient.Builder ( ).addInterceptor ( loggingInterceptor ).build ( );

		retrofit = new Retrofit.Builder ( )
				.client ( client )
						.addConverterFactory ( GsonConverterFactory.create (new Gson()) )
						.baseUrl ( System.getProperty ( "server.url", "http://app-server.example/registration/" ) )
				.build ( );
	}

	public  static final class Companion{
		public final Retrofit getRetrofit ( ) {
			return retrofit;
		}

		public Companion ( final DefaultConstructorMarker marker ) {
		}
	}
}
