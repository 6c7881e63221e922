// Stand-in for the TalkingData game analytics account: keeps and logs what it is given.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    public static TDGAAccount current;
    public final String accountId;
    public AccountType accountType;
    public String gameServer;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i("TDGAAccount", "account " + accountId);
        return current = new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        Log.i("TDGAAccount", "type " + accountType);
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        Log.i("TDGAAccount", "game server " + gameServer);
    }
}
