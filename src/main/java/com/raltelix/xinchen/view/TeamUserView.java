/*
 * Callbacks for the team user request and for extracting child integral, each with success and
 * failure.
 */
package com.raltelix.xinchen.view;

public interface TeamUserView {
    void getTeamUserSuccess(String result);

    void getTeamUserFailed();


    /**
     * The extract success also receives the childId of the child involved.
     */
    void extractChildIntegralSuccess(String result, int childId);

    void extractChildIntegralFailed();

}
