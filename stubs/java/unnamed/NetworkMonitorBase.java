package unnamed;

import com.torrovik.mobileguard.tmsecure.module.network.INetworkInfoDao;
import com.torrovik.mobileguard.tmsecure.module.network.NetDataEntity;
import com.torrovik.mobileguard.tmsecure.module.network.NetDataEntityFactory;

/**
 * Stand-in for an internal of the vendor security SDK (traffic): a network monitor reads the
 * counters from its factory, keeps them in its DAO and gives the growth since the last read.
 */
class NetworkMonitorBase {
	String tag;
	private final NetDataEntityFactory factory;
	private final INetworkInfoDao dao;

	NetworkMonitorBase(NetDataEntityFactory factory, INetworkInfoDao dao) {
		this.factory = factory;
		this.dao = dao;
	}

	NetDataEntity refresh() {
		NetDataEntity now = factory.getNetDataEntity();
		NetDataEntity last = dao.getLastNetDataEntity();
		dao.setLastNetDataEntity(now);
		NetDataEntity delta = new NetDataEntity();
		if (last != null) {
			delta.mReceiver = Math.max(0, now.mReceiver - last.mReceiver);
			delta.mReceiverPks = Math.max(0, now.mReceiverPks - last.mReceiverPks);
			delta.mTranslate = Math.max(0, now.mTranslate - last.mTranslate);
			delta.mTranslatePks = Math.max(0, now.mTranslatePks - last.mTranslatePks);
		}
		return delta;
	}
}
