/*
 * Pushes replies through ObserverUtil.transform and a SubscriberFactory subscriber, then records
 * each callback as a line in events. Every run expects exactly two lines. The first is either
 * "success" with the bean's message or "failure" with the cause's message. The second is "end"
 * with the bean's status, or "null" when no bean reached onEnd. One test gets its reply from the
 * server through MainActivity.service. The other tests build beans from JSON with Gson, or build a
 * connection error, and feed them in directly with Observable.just or Observable.error.
 */
package com.branevex.branevex.library.engine;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.library.bean.BasePageBean;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The reply rules every screen rests on: a status other than 1 and a missing data object reach the
 * failure hook, as does a failed connection, and onEnd follows each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ObserverChainTest {
    private final Object server = Harness.SERVER;
    /**
     * The list is empty at the start of each test, so index 0 is always the first callback of that
     * test's single run.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Blocks until two events have arrived. Every test then reads events.get(0), and some also
     * read get(1).
     */
    private <T extends BaseBean> void run(Observable<T> replies) {
        ObserverUtil.transform(replies, this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<T>() {
            @Override
            protected void onSuccess(T bean) {
                events.add("success " + bean.getMsg());
            }

            @Override
            protected void onFailure(ExceptionCause cause) {
                // The base onFailure is still called, so whatever SimpleObserver does on failure
                // runs as it would on a real screen.
                super.onFailure(cause);
                events.add("failure " + cause.showMsg());
            }

            @Override
            public void onEnd(T bean) {
                super.onEnd(bean);
                // A bean that never reached success is recorded as "end null". For example, a
                // reply with status 0 gives the event pair failure then "end null".
                events.add("end " + (bean == null ? "null" : bean.getStatus()));
            }
        }));
        Harness.waitFor(() -> events.size() == 2);
    }

    @Test
    public void statusOtherThanOneGivesTheServersMessage() {
        // No session is set up here, so the server rejects the location request. The failure text
        // is the server's own msg field, not a local string.
        run(MainActivity.service.getLocation("1"));
        assertEquals("failure 请先登录", events.get(0));
        assertEquals("end null", events.get(1));
    }

    @Test
    public void singleReplyWithoutDataIsAFailure() {
        // The TypeToken keeps the generic type, so Gson builds a real BaseSingleBean with status 1
        // and a null data field.
        BaseSingleBean<Object> bean = new Gson().fromJson("{\"status\":1,\"msg\":\"ok\",\"data\":null}",
                new TypeToken<BaseSingleBean<Object>>() {}.getType());
        assertNull(bean.getData());
        run(Observable.just(bean));
        assertEquals("failure 数据为空", events.get(0));
    }

    @Test
    public void pageReplyWithoutRowsIsAFailure() {
        // An empty data array gives a page with no rows. Status 1 alone is therefore not enough:
        // the run ends in the empty-list failure.
        BasePageBean<Object> bean = new Gson().fromJson("{\"status\":1,\"msg\":\"ok\",\"data\":[]}",
                new TypeToken<BasePageBean<Object>>() {}.getType());
        run(Observable.just(bean));
        assertEquals("failure 暂无数据", events.get(0));
    }

    @Test
    public void plainReplyWithStatusOneSucceeds() {
        // A plain BaseBean has no data to check, so status 1 makes it a success, and onEnd
        // receives the same bean: "end 1".
        BaseBean bean = new Gson().fromJson("{\"status\":1,\"msg\":\"ok\"}", BaseBean.class);
        run(Observable.just(bean));
        assertEquals("success ok", events.get(0));
        assertEquals("end 1", events.get(1));
    }

    @Test
    public void failedConnectionIsAFailure() {
        // No reply arrives at all. The ConnectException is turned into the connection-failure
        // message, and onEnd gets a null bean.
        run(Observable.<BaseBean>error(new ConnectException("refused")));
        assertEquals("failure 网络连接失败", events.get(0));
        assertEquals("end null", events.get(1));
    }
}
