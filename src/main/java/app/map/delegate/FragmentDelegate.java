/*
 * Declares the lifecycle calls a map fragment hands on to its implementation: context attachment,
 * view creation, start, pause, stop and destroy, plus state saving and visibility. getMapDelegate
 * returns the MapViewDelegate that carries the map itself. Most members declare RemoteException,
 * so a fragment must catch or propagate it at each call.
 */
package app.map.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.map.MapReadyCallback;

public interface FragmentDelegate {

    void onContextAttach(Context context);

    /**
     * Takes the host activity, the ready callback and any saved state in one call, unlike the
     * separate setOnMapReadyCallback.
     */
    void onAttach(Activity activity, MapReadyCallback callback, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws RemoteException;

    void onPause() throws RemoteException;

    MapViewDelegate getMapDelegate() throws RemoteException;

    void onStart() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void setOnMapReadyCallback(MapReadyCallback mapReadyCallback);

    boolean isAdded() throws RemoteException;

    void setUserVisibleHint(boolean visible);

    void onDestroy() throws RemoteException;

    void setVisibility(int visibility);

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onStop() throws RemoteException;
}
