/*
 * Searches orders by a trimmed keyword and shows the results page by page in a pull-refresh list.
 * The search button and the keyboard's search action reset pageNum to 1 and call
 * toSearchByKeyWord. The adapter's load-more listener raises pageNum before making the same call.
 * The request callback shows and hides a loading dialog, replaces the list for page 1 or appends
 * for later pages, then ends or completes load-more by comparing the total with ten items per
 * page. pageNum is the state all these paths share, and a failed later page rolls it back.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.HistoricalOrdersSameCityAdapter;
import cn.cylatix.move.customer.base.BaseKotlinActivity;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener;
import cn.cylatix.move.customer.net.AppNetHelper2;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.view.CommonPullRefreshView2;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class OrderSearchActivity extends BaseKotlinActivity  {

    /**
     * Page to request next: starts at 1, goes back to 1 on a new search, rises on load-more and
     * drops again when a later page fails.
     */
    private int pageNum = 1;

    private HistoricalOrdersSameCityAdapter historicalOrdersSameCityAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base's onCreate already runs initActivities, so the layout is set before it.
        setContentView(R.layout.activity_order_search);
        super.onCreate(savedInstanceState);
        initActivities();
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.returnBtnImageView)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.clearBtn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ((EditText) findViewById(R.id.keyWorldEditText)).setText("");
            }
        });

        ((TextView) findViewById(R.id.searchBtnTextView)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Resetting to 1 first makes onSuccess replace the list instead of appending to
                // it.
                pageNum = 1;
                toSearchByKeyWord();
            }
        });

        ((EditText) findViewById(R.id.keyWorldEditText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 = IME search action
                if (i == 3) {
                    pageNum = 1;
                    toSearchByKeyWord();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    public void initViews() {

        CommonPullRefreshView2 oCommonPullRefreshView2;
        oCommonPullRefreshView2=findViewById(R.id.commonPullRefreshView2);
        if(oCommonPullRefreshView2!=null){
            oCommonPullRefreshView2.setOnCommonPullRefreshViewListener(new OnCommonPullRefreshViewListener() {
                @Override
                public void onLoadMore(int pageNo) {
                    // These refresh-view callbacks only record the page number and start no
                    // request themselves.
                    pageNum = pageNo;
                }

                @Override
                public void onRefresh(int pageNo) {
                    pageNum = pageNo;
                }
            });
        }

        historicalOrdersSameCityAdapter=new HistoricalOrdersSameCityAdapter(this, new ArrayList<>());
        oCommonPullRefreshView2=findViewById(R.id.commonPullRefreshView2);
        // The adapter is bound to the refresh view's inner RecyclerView, which is the same view
        // the load-more listener below is attached to.
        oCommonPullRefreshView2.getRecyclerView().setAdapter(historicalOrdersSameCityAdapter);

        if(historicalOrdersSameCityAdapter!=null){
            historicalOrdersSameCityAdapter.setOnLoadMoreListener(() -> {
                // Incrementing before the call makes toSearchByKeyWord fetch the following page,
                // e.g. pageNum goes from 1 to 2 after the first ten results.
                pageNum++;
                toSearchByKeyWord();
            }, oCommonPullRefreshView2.getRecyclerView());
        }


    }

    private void toSearchByKeyWord() {
        // The text is trimmed, so input made only of spaces becomes empty and is rejected below.
        String inputText= StringsKt.trim((CharSequence) ((EditText)findViewById(R.id.keyWorldEditText)).getText().toString()).toString();
        if(inputText.length() == 0){
            // Empty input only shows a toast and sends no request; pageNum keeps whatever value
            // the caller set.
            ToastHelper.Companion.showToastCustom(getContext(),"请输入关键字");
        }else {
            KeyWordSoftInputManagerUtils.hideInput(OrderSearchActivity.this);

            AppNetHelper2.Companion.getInstance().orderSearch(inputText,pageNum, new ResultCallback<ExpressOrderAppListPageRequestBean>() {
                @Override
                public void onFail(int errorCode, String errorMsg, ExpressOrderAppListPageRequestBean data) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ToastHelper.Companion.showToastCustom(getContext(),errorMsg);
                    // Only later pages roll back: failing page 3 returns pageNum to 2, so the next
                    // load-more asks for page 3 again. A failed page 1 leaves the list untouched.
                    if (pageNum > 1) {
                        pageNum--;
                        historicalOrdersSameCityAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(OrderSearchActivity.this.getContext());
                }

                @Override
                public void onSuccess(ExpressOrderAppListPageRequestBean data) {

                    LoadingDialogHelper.Companion.getInstance().hideLoading();

                    // A null body only hides the dialog; the list and the load-more state stay as
                    // they were.
                    if(data==null){
                        return;
                    }

                    if (1 == pageNum) {
                        if(historicalOrdersSameCityAdapter!=null){
                            historicalOrdersSameCityAdapter.setNewData(data.getList());
                        }
                    } else {
                        if(historicalOrdersSameCityAdapter!=null){
                            historicalOrdersSameCityAdapter.addData(data.getList());
                        }
                    }

                    // Ten items per page are assumed: with a total of 25, page 2 (20) still
                    // completes, while page 3 (30 ≥ 25) ends load-more.
                    if (data.getTotal() <= 10 * pageNum) {
                        if(historicalOrdersSameCityAdapter!=null){
                            historicalOrdersSameCityAdapter.loadMoreEnd();
                        }
                    }else{
                        if(historicalOrdersSameCityAdapter!=null){
                            historicalOrdersSameCityAdapter.loadMoreComplete();
                        }
                    }
                }
            });
        }
    }




}
