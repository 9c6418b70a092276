package gamebox.server;

/** Registers every area's endpoints with the server stand-in. */
final class Apis {
    static void registerAll() {
        StartApi.register();
        AccountApi.register();
        GameApi.register();
        GiftApi.register();
        ArticleApi.register();
        HomeApi.register();
        UserApi.register();
        PointApi.register();
        PayApi.register();
        DownApi.register();
        ListApi.register();
    }
}
