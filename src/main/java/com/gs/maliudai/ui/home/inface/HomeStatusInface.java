package com.gs.maliudai.ui.home.inface;

/**
 * Callbacks from the home status cards to the host fragment, one per button on the cards.
 */
public interface HomeStatusInface {
    void doLoan();//我要借款

    void stroll();//随便逛逛

    void checkMyLoan();//查询我的借款

    void checkRepayPlan();//查询还款计划

    void repay();//还款

    void checkRepayExplain();//还款说明
}
