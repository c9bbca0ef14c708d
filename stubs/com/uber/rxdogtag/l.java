// Stand-in for com.uber.rxdogtag.l (RxDogTag's NonCheckingConsumer<Throwable>, shrunk name) of the RxDogTag library
// (com.uber.rxdogtag:rxdogtag), which no registry serves. Only the member the project calls.
package com.uber.rxdogtag;

public interface l {
    void c(Throwable error);
}
