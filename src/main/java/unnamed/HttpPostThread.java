/*
 * Sends a form-encoded POST for a BaseRequest on its own thread, trying up to the request's
 * retryCount times. A 200 response stores the entity on the request and reports success; if every
 * attempt fails, the entity is cleared and failure is reported. BaseRequest.onRequestStart and
 * onRequestEnd bracket the whole run.
 */
package unnamed;

import android.util.Log;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

final class HttpPostThread extends Thread
{
  final BaseRequest request;

  HttpPostThread(BaseRequest request)
  {
    this.request = request;
  }

  @Override
  public final void run()
  {
    this.request.prepare();
    // If retryCount is zero or less, the loop never runs and failure is reported at once.
    int retriesLeft = this.request.retryCount;
    BaseRequest owner = this.request;
    HttpPost post = null;
    BaseRequest.onRequestStart();
    for (; retriesLeft > 0; retriesLeft--)
    {
      try
      {
        post = new HttpPost(this.request.url);
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(this.request.params, "utf-8");
        post.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        post.setHeader("Accept-Charset", "UTF-8;");
        post.setEntity(entity);
        HttpClient client = new DefaultHttpClient();
        // Both the connection timeout and the socket timeout are set to 12000 ms on each attempt's
        // new client.
        client.getParams().setParameter("http.connection.timeout", Integer.valueOf(12000));
        client.getParams().setParameter("http.socket.timeout", Integer.valueOf(12000));
        HttpProtocolParams.setUseExpectContinue(client.getParams(), false);
        // For network types 1 and 4, every other attempt goes through the proxy
        if (((BaseRequest.netType == 1) || (BaseRequest.netType == 4)) && ((this.request.retryCount - retriesLeft) % 2 == 0))
        {
          // For example, with retryCount 3 the attempts run with retriesLeft at 3, 2 and 1, giving
          // attempt indexes 0, 1 and 2, so the first and third attempts use the proxy.
          HttpHost host = new HttpHost(BaseRequest.proxyHost, BaseRequest.proxyPort, "http");
          client.getParams().setParameter("http.route.default-proxy", host);
        }
        HttpResponse response = client.execute(post);
        // Any other status code aborts the request and moves on to the next attempt.
        if (response.getStatusLine().getStatusCode() == 200)
        {
          this.request.responseEntity = response.getEntity();
          this.request.onResponse(true);
          // Breaking out here leaves retriesLeft above zero, which skips the failure branch below.
          break;
        }
        post.abort();
      }
      catch (Exception e)
      {
        // An exception counts as one failed attempt, and the loop continues.
        post.abort();
        Log.d("baidu_location_service", "NetworkCommunicationException!");
      }
    }
    // This branch is reached only when retriesLeft is at zero, meaning no attempt got a 200
    // response.
    if (retriesLeft <= 0)
    {
      this.request.responseEntity = null;
      this.request.onResponse(false);
    }
    BaseRequest.onRequestEnd(this.request);
  }
}
