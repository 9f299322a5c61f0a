/*
 * Stand-in for the Asan Pardakht payment SDK's report data (com.persianswitch.sdk, which no registry serves):
 * the three parts DeviceInfo.buildReport joins after the language flag.
 */
package app.payment;

public interface ReportData {
    String getPart1();

    String getPart2();

    String getPart3();
}
