package com.meituan.epassport.manage.customer.find.byaccount;

public interface ByAccountContract {

    void searchByLogin(String account);
}
