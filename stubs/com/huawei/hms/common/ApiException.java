// Stands in for com.huawei.hms.common.ApiException (Huawei HMS Core, not served): the checked exception
// of HMS calls, kept so the app's catch blocks compile. A plain stand-in.
package com.huawei.hms.common;

public class ApiException extends Exception {
}
