/*
 * Adapts a Retrofit callback for the screens. A response with a body is passed to show. A response
 * without a body, such as an HTTP error, is dropped without notice. A failed call shows its
 * message in a short toast.
 */
package com.solletor.sevenbit.Activity;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows an API answer that has a body; a failed call is told in a toast, as VideoActivity does.
 */
abstract class ListCallback<T> implements Callback<T> {
    /**
     * The screen whose context is used for the toast.
     */
    private final Context context;

    ListCallback(Context context) {
        this.context = context;
    }

    abstract void show(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit returns the same parsed body on both calls.
        if (response.body() != null) {
            show(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
