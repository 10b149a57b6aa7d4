/*
 * Shows the shipment tracking for one shelf lot: the sender, the logistics company, the tracking
 * number and a list of route steps. Loading starts as soon as the data is set up. Through
 * StatusAction the status layout shows a loading view while the request runs, a network-error view
 * with a retry listener on failure, and the content on success.
 */
package com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.request.PostRequest;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.torledor.pocketdonkeysortingcenter.R;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.torledor.pocketdonkeysortingcenter.http.api.CheckLogisticsApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import app.logistics.LogisticsProcessAdapter;
import app.order.handler.ViewLogisticsRetryListener;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;

import okhttp3.Call;

public final class ViewLogisticsActivity extends AppActivity implements StatusAction {

    /**
     * Plain launch with no result, because this screen only displays data.
     */
    public static void start(Context context, String shelfLot) {
        Intent intent = new Intent(context, ViewLogisticsActivity.class);
        intent.putExtra(SHELF_LOT_KEY, shelfLot);
        context.startActivity(intent);
    }

    private static final String SHELF_LOT_KEY = "shelfLot";

    private String shelfLot = "";

    private StatusLayout statusLayout;
    private AppCompatTextView shipperView, companyView, codeView;
    private ShapeRecyclerView logisticsRecyclerView;

    private LogisticsProcessAdapter logisticsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_logistics;
    }

    @Override
    public void initData() {
        // Must run after initView, which binds logisticsRecyclerView.
        shelfLot = getString(SHELF_LOT_KEY);

        // Starts empty; loadLogistics fills it once the response arrives.
        logisticsAdapter = new LogisticsProcessAdapter(getContext(), new ArrayList<>());

        logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logisticsRecyclerView.setNestedScrollingEnabled(false);
        logisticsRecyclerView.setAdapter(logisticsAdapter);

        loadLogistics();
    }

    @Override
    public void initView() {
        shipperView = (AppCompatTextView) findViewById(R.id.tv_shipper);
        companyView = (AppCompatTextView) findViewById(R.id.tv_logisticsCompany);
        codeView = (AppCompatTextView) findViewById(R.id.tv_logisticsCode);

        logisticsRecyclerView = (ShapeRecyclerView) findViewById(R.id.rv_logistics);

        // Returned by getStatusLayout, which the loading, content and error calls of StatusAction
        // rely on.
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
    }

// =================================================================================================

    public void loadLogistics() {
        // Each call, including a retry, shows the loading view in onStart and ends in either the
        // content view or the error view.
        PostRequest call = EasyHttp.post(this)
                .api(new CheckLogisticsApi()
                        .setShelfLot(shelfLot));
        call.request(new HttpCallback<HttpData<CheckLogisticsApi.Bean>>(this) {
            // Shows the network-error view; its retry listener is built with this activity so that
            // tapping retry can load again.
            @Override
            public void onFail(Exception e) {
                // 点击重试时重新加载
                showNetworkError(new ViewLogisticsRetryListener(ViewLogisticsActivity.this));
            }

            @Override
            public void onStart(Call call) {
                showLoading();
            }

            @Override
            public void onSucceed(HttpData<CheckLogisticsApi.Bean> data) {
                // Switches back to the content view before filling the fields, undoing the loading
                // or error view.
                showContent();
                shipperView.setText(data.getData().getSender());
                companyView.setText(data.getData().getExpressCompany());
                codeView.setText(data.getData().getTrackingNumber());

                // A list with zero steps hides the list area instead of showing an empty list.
                if (data.getData().getLogistics().size() > 0) {
                    logisticsRecyclerView.setVisibility(View.VISIBLE);
                    logisticsAdapter.setItems(data.getData().getLogistics());
                } else {
                    logisticsRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

// =================================================================================================

    @Override
    public StatusLayout getStatusLayout() {
        // Gives StatusAction the layout bound in initView.
        return statusLayout;
    }
}
